package app.reader.settings

import androidx.datastore.preferences.core.Preferences
import app.reader.theme.ReaderTheme
import app.reader.tts.SpeechEngine
import app.ui.theme.ReaderFont
import app.ui.theme.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream emission re-reads every key and emits one full ReaderSettings, so a change to any
 * single key re-emits the whole snapshot.
 */
internal class PreferencesSettingsMapper(
    private val upstream: Flow<Preferences>,
) : Flow<ReaderSettings> {
    override suspend fun collect(collector: FlowCollector<ReaderSettings>) {
        upstream.collect { preferences ->
            val serverUrl = preferences[PreferenceKeys.serverUrl] ?: "https://server.example"
            // An unknown stored name falls back to following the system
            val themeMode = runCatching {
                ThemeMode.valueOf(preferences[PreferenceKeys.themeMode] ?: "FOLLOW")
            }.getOrDefault(ThemeMode.FOLLOW)
            // Out-of-range stored sizes are clamped rather than rejected, e.g. 40 becomes 30.
            val fontSize = (preferences[PreferenceKeys.fontSize] ?: 19).coerceIn(14, 30)
            // Stored as a percentage
            val lineHeight = ((preferences[PreferenceKeys.lineHeight] ?: 190) / 100f).coerceIn(1.4f, 2.6f)
            val boldText = preferences[PreferenceKeys.boldText] ?: false
            val themeName = preferences[PreferenceKeys.readerTheme]
            // A missing or unrecognised name falls back to DEFAULT instead of throwing, unlike
            // valueOf.
            val readerTheme = ReaderTheme.entries.firstOrNull { it.name == themeName } ?: ReaderTheme.DEFAULT
            val marginLevel = (preferences[PreferenceKeys.marginLevel] ?: 2).coerceIn(0, 5)
            val showStatusBar = preferences[PreferenceKeys.showStatusBar] ?: true
            val volumeKeyPaging = preferences[PreferenceKeys.volumeKeyPaging] ?: true
            val keepScreenOn = preferences[PreferenceKeys.keepScreenOn] ?: false
            // Percentage again: 100 gives 1.0; 10 gives 0.1, raised to 0.15.
            val brightness = ((preferences[PreferenceKeys.brightness] ?: 100) / 100f).coerceIn(0.15f, 1.0f)
            val customFontUri = preferences[PreferenceKeys.customFontUri] ?: ""
            val useCustomFont = preferences[PreferenceKeys.useCustomFont] ?: false
            val pagePadding = (preferences[PreferenceKeys.pagePadding] ?: 20).coerceIn(12, 40)
            val readerFont = runCatching {
                val fontName = preferences[PreferenceKeys.readerFont]
                ReaderFont.entries.firstOrNull { it.name == fontName } ?: ReaderFont.SYSTEM
            }.getOrDefault(ReaderFont.SYSTEM)
            // e.g. 150 gives 1.5; the result stays between 0.5 and 2.0.
            val speechRate = ((preferences[PreferenceKeys.speechRate] ?: 100) / 100f).coerceIn(0.5f, 2.0f)
            val speechVoice = preferences[PreferenceKeys.speechVoice] ?: ""
            // Only the exact string "server" selects SERVER; any other value or no value gives
            // SYSTEM.
            val speechEngine =
                if (preferences[PreferenceKeys.speechEngine] == "server") SpeechEngine.SERVER else SpeechEngine.SYSTEM
            val serverVoice = preferences[PreferenceKeys.serverVoice] ?: ""
            // A negative stored value becomes 0.
            val sleepTimerMinutes = (preferences[PreferenceKeys.sleepTimerMinutes] ?: 0).coerceAtLeast(0)
            val autoPlayNext = preferences[PreferenceKeys.autoPlayNext] ?: false
            collector.emit(
                ReaderSettings(
                    serverUrl = serverUrl,
                    themeMode = themeMode,
                    fontSize = fontSize,
                    lineHeight = lineHeight,
                    boldText = boldText,
                    readerTheme = readerTheme,
                    marginLevel = marginLevel,
                    showStatusBar = showStatusBar,
                    volumeKeyPaging = volumeKeyPaging,
                    keepScreenOn = keepScreenOn,
                    brightness = brightness,
                    customFontUri = customFontUri,
                    useCustomFont = useCustomFont,
                    pagePadding = pagePadding,
                    readerFont = readerFont,
                    speechRate = speechRate,
                    speechVoice = speechVoice,
                    sleepTimerMinutes = sleepTimerMinutes,
                    autoPlayNext = autoPlayNext,
                    speechEngine = speechEngine,
                    serverVoice = serverVoice,
                ),
            )
        }
    }
}
