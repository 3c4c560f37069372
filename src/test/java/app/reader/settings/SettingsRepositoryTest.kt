/*
 * Checks that the settings repository's setters, the settings tasks and raw preference keys all
 * end up in the one ReaderSettings that container.preferences.readerSettings maps from the
 * DataStore. Each test clears both stores first, writes in one of those ways, then takes a single
 * snapshot with read(). Together the assertions pin the mapper's defaults, the ranges that both
 * setters and mapper clamp to, and the fallback for enum names the mapper does not accept. The
 * last test builds new ConnectionManager instances over the same context to show that the server
 * address and the session cookie persist across containers.
 */
package app.reader.settings

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import app.tasks.ConfigApplyTask
import app.tasks.SettingsFlushTask
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reader.ReadingMode
import theme.AppTheme
import theme.ReaderTheme
import tts.TtsEngine

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val container = ConnectionManager(context)
    private val repo = container.settingsRepository

    // The stores are process-wide singletons: start every test from empty ones.
    @Before fun clearStores() = runBlocking {
        context.dataStore.edit { it.clear() }
        CookieStore.getCookieDataStore(context).edit { it.clear() }
        // runBlocking would otherwise return the edited Preferences, and JUnit only runs @Before
        // methods that return nothing.
        Unit
    }

    /**
     * first() takes one emission, the values stored at that moment, so each call sees every write
     * made before it.
     */
    private fun read() = runBlocking { container.preferences.readerSettings.first() }

    @Test fun emptyStoreGivesTheMapperDefaults() {
        assertEquals(
            ReaderSettings("https://server.example", ReaderTheme.FOLLOW, 19, 1.9f, false, ReadingMode.PAGED, 2, true, true, false,
                1.0f, "", false, 20, AppTheme.SYSTEM, 1.0f, "", 0, false, TtsEngine.SYSTEM, ""),
            read(),
        )
    }

    @Test fun eachSetterIsReadBack() = runBlocking {
        repo.setServerUrl("http://127.0.0.1:8080")
        repo.setTheme(ReaderTheme.EYE_CARE)
        repo.setFontSize(22)
        repo.setLineHeight(2.2f)
        repo.setReadingMode(ReadingMode.SCROLL)
        repo.setPrefetchLookahead(4)
        repo.setDirectFetch(false)
        repo.setVolumeKeyPaging(false)
        repo.setOfflineMode(true)
        repo.setReaderBrightness(0.5f)
        repo.setReaderBold(true)
        repo.setReaderMarginH(30)
        repo.setAppTheme(AppTheme.DARK)
        repo.setTtsRate(1.5f)
        repo.setTtsVoice("zh-CN-a")
        repo.setTtsSleepMinutes(20)
        repo.setTtsStopAtChapterEnd(true)
        repo.setTtsEngine(TtsEngine.SERVER)
        repo.setTtsServerVoice("v1")
        // The font path is written straight to its key because the mapper must read it whatever
        // wrote it.
        context.dataStore.edit { it[PreferenceKeys.readerFontPath] = "/fonts/custom.ttf" }
        assertEquals(
            ReaderSettings("http://127.0.0.1:8080", ReaderTheme.EYE_CARE, 22, 2.2f, false, ReadingMode.SCROLL, 4, false, false, true,
                0.5f, "/fonts/custom.ttf", true, 30, AppTheme.DARK, 1.5f, "zh-CN-a", 20, true, TtsEngine.SERVER, "v1"),
            read(),
        )
        // The engine goes back to SYSTEM through its setter too.
        repo.setTtsEngine(TtsEngine.SYSTEM)
        assertEquals(TtsEngine.SYSTEM, read().ttsEngine)
    }

    /**
     * Values above range are cut down, for example fontSize 40 to 30, lineHeight 3 to 2.6,
     * prefetch 9 to 5, brightness 2 to 1.0, margin 60 to 40 and rate 3 to 2.0.
     */
    @Test fun settersClampToTheMapperRanges() = runBlocking {
        repo.setFontSize(40); repo.setLineHeight(3f); repo.setPrefetchLookahead(9); repo.setReaderBrightness(2f)
        repo.setReaderMarginH(60); repo.setTtsRate(3f)
        read().run {
            assertEquals(listOf(30, 2.6f, 5, 1.0f, 40, 2.0f), listOf(fontSize, lineHeight, prefetchLookahead, readerBrightness, readerMarginH, ttsRate))
        }
        // Values below range are raised, for example 1 to 14, 1.4, -1 to 0, 0 to 0.15, 0 to 12,
        // 0.1 to 0.5, and a sleep time of -5 to 0.
        repo.setFontSize(1); repo.setLineHeight(1f); repo.setPrefetchLookahead(-1); repo.setReaderBrightness(0f)
        repo.setReaderMarginH(0); repo.setTtsRate(0.1f); repo.setTtsSleepMinutes(-5)
        read().run {
            assertEquals(listOf(14, 1.4f, 0, 0.15f, 12, 0.5f, 0), listOf(fontSize, lineHeight, prefetchLookahead, readerBrightness, readerMarginH, ttsRate, ttsSleepMinutes))
        }
    }

    /**
     * The X100 keys hold hundredths: lineHeight 10 is 0.10 and reads as 1.4, brightness 10 reads
     * as 0.15, and rate 500 is 5.0 and reads as 2.0.
     */
    @Test fun storedValuesOutOfRangeAreClampedAndUnknownNamesFallBack() = runBlocking {
        context.dataStore.edit {
            it[PreferenceKeys.fontSize] = 99
            it[PreferenceKeys.lineHeightX100] = 10
            it[PreferenceKeys.readerBrightnessX100] = 10
            it[PreferenceKeys.ttsRateX100] = 500
            it[PreferenceKeys.ttsSleepMinutes] = -1
            it[PreferenceKeys.theme] = "PURPLE"
            it[PreferenceKeys.readingMode] = "FLIP"
            it[PreferenceKeys.appTheme] = "NEON"
            // Even this name, stored raw under the engine key, reads back as SYSTEM, as the second
            // assertion below shows.
            it[PreferenceKeys.ttsEngine] = "SERVER"
        }
        read().run {
            assertEquals(listOf(30, 1.4f, 0.15f, 2.0f, 0), listOf(fontSize, lineHeight, readerBrightness, ttsRate, ttsSleepMinutes))
            assertEquals(listOf(ReaderTheme.FOLLOW, ReadingMode.PAGED, AppTheme.SYSTEM, TtsEngine.SYSTEM), listOf(theme, readingMode, appTheme, ttsEngine))
        }
    }

    /**
     * Each task is called with one value, and the read shows that it landed under the same keys
     * the flow maps.
     */
    @Test fun settingsTasksWriteTheKeysTheStoreReads() = runBlocking {
        SettingsFlushTask(container, true)
        ConfigApplyTask(container, AppTheme.LIGHT)
        assertEquals(true to AppTheme.LIGHT, read().run { offlineMode to appTheme })
    }

    @Test fun serverAddressAndSessionSurviveANewContainer() = runBlocking {
        val cookie = Cookie.Builder().name("reader_session").value("s3cr3t").domain("127.0.0.1").path("/").build()
        container.settings.setServerUrl("http://127.0.0.1:8080")
        container.settings.saveSessionCookie(cookie)

        // A second container over the same context sees only what was persisted, not anything held
        // in the first one's memory.
        val next = ConnectionManager(context)
        assertEquals("http://127.0.0.1:8080", next.settings.serverUrl.get())
        assertEquals("s3cr3t", next.settings.sessionValue())

        // Clearing the session keeps the address.
        next.settings.clearSession()
        // A fresh container is built for each read, so the nulled session and the kept address
        // both come from storage.
        assertNull(ConnectionManager(context).settings.sessionValue())
        assertEquals("http://127.0.0.1:8080", ConnectionManager(context).settings.serverUrl.get())
    }
}
