/*
 * Turns a stream of stored preference snapshots into a stream of ReaderSettings, emitting one per
 * snapshot in the same order. Each field is read by its key, replaced by a default when absent,
 * and then clamped to a range or matched against enum names, so out-of-range or unknown stored
 * data never reaches the settings object. Values kept as integer hundredths are divided by 100
 * before clamping.
 */
package app.reader.settings

import androidx.datastore.preferences.core.Preferences
import reader.ReadingMode
import theme.AppTheme
import theme.ReaderTheme
import tts.TtsEngine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesSettingsMapper(
    private val upstream: Flow<Preferences>,
) : Flow<ReaderSettings> {
    /**
     * Cold flow: nothing is read until a collector arrives, and each collect call starts its own
     * collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<ReaderSettings>) {
        upstream.collect { preferences ->
            val serverUrl = preferences[PreferenceKeys.serverUrl] ?: "https://server.example"
            // An unknown stored name falls back to following the system
            val theme = runCatching {
                ReaderTheme.valueOf(preferences[PreferenceKeys.theme] ?: "FOLLOW")
            }.getOrDefault(ReaderTheme.FOLLOW)
            // A missing value gives 19; a stored 40 becomes 30, and a stored 9 becomes 14.
            val fontSize = (preferences[PreferenceKeys.fontSize] ?: 19).coerceIn(14, 30)
            // Stored as a percentage
            val lineHeight = ((preferences[PreferenceKeys.lineHeightX100] ?: 190) / 100f).coerceIn(1.4f, 2.6f)
            val offlineMode = preferences[PreferenceKeys.offlineMode] ?: false
            val modeName = preferences[PreferenceKeys.readingMode]
            // Matching by name with firstOrNull, rather than valueOf, turns a missing or unknown
            // name into DEFAULT without throwing.
            val readingMode = ReadingMode.entries.firstOrNull { it.name == modeName } ?: ReadingMode.DEFAULT
            val prefetchLookahead = (preferences[PreferenceKeys.prefetchLookahead] ?: 2).coerceIn(0, 5)
            val directFetch = preferences[PreferenceKeys.directFetch] ?: true
            val volumeKeyPaging = preferences[PreferenceKeys.volumeKeyPaging] ?: true
            val keepScreenOn = preferences[PreferenceKeys.keepScreenOn] ?: false
            // A stored 10 gives 0.10, which is raised to the 0.15 floor; a missing value gives
            // full brightness 1.0.
            val readerBrightness = ((preferences[PreferenceKeys.readerBrightnessX100] ?: 100) / 100f).coerceIn(0.15f, 1.0f)
            val readerFontPath = preferences[PreferenceKeys.readerFontPath] ?: ""
            val readerBold = preferences[PreferenceKeys.readerBold] ?: false
            val readerMarginH = (preferences[PreferenceKeys.readerMarginH] ?: 20).coerceIn(12, 40)
            val appTheme = runCatching {
                val themeName = preferences[PreferenceKeys.appTheme]
                AppTheme.entries.firstOrNull { it.name == themeName } ?: AppTheme.SYSTEM
            }.getOrDefault(AppTheme.SYSTEM)
            // A stored 250 gives 2.5, which is lowered to 2.0.
            val ttsRate = ((preferences[PreferenceKeys.ttsRateX100] ?: 100) / 100f).coerceIn(0.5f, 2.0f)
            val ttsVoice = preferences[PreferenceKeys.ttsVoice] ?: ""
            // Only the exact string server selects SERVER; a missing value or any other string
            // selects SYSTEM.
            val ttsEngine =
                if (preferences[PreferenceKeys.ttsEngine] == "server") TtsEngine.SERVER else TtsEngine.SYSTEM
            val ttsServerVoice = preferences[PreferenceKeys.ttsServerVoice] ?: ""
            // Negative stored minutes become 0.
            val ttsSleepMinutes = (preferences[PreferenceKeys.ttsSleepMinutes] ?: 0).coerceAtLeast(0)
            val ttsStopAtChapterEnd = preferences[PreferenceKeys.ttsStopAtChapterEnd] ?: false
            // Arguments are positional, so their order must follow the ReaderSettings
            // constructor's parameter order, not the order in which the values were read.
            collector.emit(
                ReaderSettings(
                    serverUrl,
                    theme,
                    fontSize,
                    lineHeight,
                    keepScreenOn,
                    readingMode,
                    prefetchLookahead,
                    directFetch,
                    volumeKeyPaging,
                    offlineMode,
                    readerBrightness,
                    readerFontPath,
                    readerBold,
                    readerMarginH,
                    appTheme,
                    ttsRate,
                    ttsVoice,
                    ttsSleepMinutes,
                    ttsStopAtChapterEnd,
                    ttsEngine,
                    ttsServerVoice,
                ),
            )
        }
    }
}
