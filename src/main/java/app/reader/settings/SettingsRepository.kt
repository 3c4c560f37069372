package app.reader.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import java.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import reader.ReadingMode
import theme.AppTheme
import theme.ReaderTheme
import tts.TtsEngine

/**
 * The reader_settings store, as Kotlin callers name it. DataStore runs an edit's transform in the
 * caller's context: edits made from the main thread run theirs on IO instead, so a write never
 * waits for the main looper.
 */
val Context.dataStore: DataStore<Preferences>
    get() = ReaderSettingsStore.getDataStore(this).let { store ->
        object : DataStore<Preferences> by store {
            override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) =
                withContext(Dispatchers.IO) { store.updateData(transform) }
        }
    }

/**
 * Reader, read-aloud and app settings (reader_settings) and the session cookie (reader_cookies).
 * Each setter writes one key through its Set* body; [settings] maps every change to a full
 * [ReaderSettings].
 */
class SettingsRepository(val context: Context) {
    // A read failure (IOException) gives the defaults instead of ending the flow; other errors
    // still end it.
    val settings: Flow<ReaderSettings> = PreferencesSettingsMapper(
        context.dataStore.data.catch { e -> if (e is IOException) emit(emptyPreferences()) else throw e },
    )

    val readerSettings: Flow<ReaderSettings> get() = settings

    /** The stored server address (the mapper's default when none is stored); blocks while read. */
    val serverUrl = Supplier { runBlocking { settings.first().serverUrl } }

    suspend fun setServerUrl(value: String) = context.dataStore.edit { it[PreferenceKeys.serverUrl] = value }

    suspend fun setTheme(value: ReaderTheme) = context.dataStore.edit { it[PreferenceKeys.theme] = value.name }

    suspend fun setFontSize(value: Int) = context.dataStore.editWith(SetFontSize(value, null))

    suspend fun setLineHeight(value: Float) = context.dataStore.editWith(SetLineHeight(value, null))

    suspend fun setReadingMode(value: ReadingMode) = context.dataStore.edit { it[PreferenceKeys.readingMode] = value.name }

    suspend fun setPrefetchLookahead(value: Int) = context.dataStore.editWith(SetPrefetchLookahead(value, null))

    suspend fun setDirectFetch(value: Boolean) = context.dataStore.editWith(SetDirectFetch(value, null))

    suspend fun setVolumeKeyPaging(value: Boolean) = context.dataStore.editWith(SetVolumeKeyPaging(value, null))

    suspend fun setOfflineMode(value: Boolean) = context.dataStore.editWith(SetOfflineMode(value, null))

    // Stored in hundredths, like the line height.
    suspend fun setReaderBrightness(value: Float) =
        context.dataStore.edit { it[PreferenceKeys.readerBrightnessX100] = (value.coerceIn(0.15f, 1.0f) * 100).toInt() }

    suspend fun setReaderBold(value: Boolean) = context.dataStore.editWith(SetReaderBold(value, null))

    suspend fun setReaderMarginH(value: Int) =
        context.dataStore.edit { it[PreferenceKeys.readerMarginH] = value.coerceIn(12, 40) }

    suspend fun setAppTheme(value: AppTheme) = context.dataStore.editWith(SetAppTheme(value, null))

    suspend fun setTtsRate(value: Float) =
        context.dataStore.edit { it[PreferenceKeys.ttsRateX100] = (value.coerceIn(0.5f, 2.0f) * 100).toInt() }

    suspend fun setTtsVoice(value: String) = context.dataStore.editWith(SetTtsVoice(value, null))

    suspend fun setTtsSleepMinutes(value: Int) = context.dataStore.editWith(SetTtsSleepMinutes(value, null))

    suspend fun setTtsStopAtChapterEnd(value: Boolean) = context.dataStore.editWith(SetTtsStopAtChapterEnd(value, null))

    // The mapper reads exactly "server" as SERVER.
    suspend fun setTtsEngine(value: TtsEngine) =
        context.dataStore.edit { it[PreferenceKeys.ttsEngine] = value.name.lowercase() }

    suspend fun setTtsServerVoice(value: String) = context.dataStore.edit { it[PreferenceKeys.ttsServerVoice] = value }

    // The session cookie's value, kept in reader_cookies apart from the settings.

    suspend fun sessionValue(): String? = CookieStore.getCookieDataStore(context).data.first()[PreferenceKeys.sessionValue]

    suspend fun saveSessionCookie(cookie: Cookie) = CookieStore.getCookieDataStore(context).editWith(SaveSessionCookie(cookie, null))

    suspend fun clearSession() = CookieStore.getCookieDataStore(context).editWith(ClearSession(2, null))

    companion object {
        // Ascending and starting at 0, the same value SetTtsSleepMinutes stores for negative
        // input.
        @JvmField
        val sleepMinuteOptions = listOf(0, 15, 30, 45, 60, 90)
    }
}

// The Set* classes are edit bodies written as suspend (MutablePreferences) -> Unit lambdas.
@Suppress("UNCHECKED_CAST")
private suspend fun DataStore<Preferences>.editWith(body: Function2<*, *, *>) =
    edit(body as suspend (MutablePreferences) -> Unit)
