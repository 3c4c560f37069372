/*
 * Checks that turning listening on in the reader asks to start the playback service, then builds
 * that service from the recorded intent and feeds each notification action's saved intent back
 * into onStartCommand. After each press it reads the shared speech controller's paused, playing
 * and active flags and the refreshed notification. The controller and settings come from the
 * application's one dependency container, which seed sets up against this test's server.
 */
package com.valsanor.reader.tts

import android.app.Notification
import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import com.valsanor.reader.ReaderApplication
import com.valsanor.reader.WAIT_MILLIS
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BookServer
import app.reader.ui.ReaderViewModel
import app.reader.ui.ReaderViewModelFactory
import data.LayoutEngine

/** The playback service: started with reading aloud, its notification's actions drive the controller. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    /**
     * Started when the test instance is built, so each test gets its own server; stop shuts it
     * down afterwards.
     */
    private val server = BookServer(0).start()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val container: ConnectionManager get() = (context as ReaderApplication).dependencies.value
    private val tts get() = container.tts

    @Before fun seed() {
        runBlocking(Dispatchers.IO) {
            // The settings store is one per process: read-aloud settings other tests stored go first.
            container.dataStore.edit { it.clear() }
            container.settingsRepository.setServerUrl(server.baseUrl)
            container.api.login("reader", "reader123")
        }
    }

    @After fun stop() = server.stop()

    /**
     * Runs the main-looper tasks that fall due within the next 50 ms of Robolectric's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun Notification.action(title: String) = actions.single { it.title == title }

    @Test fun readingAloudStartsTheServiceWhoseNotificationPausesResumesAndStops() {
        // the reader's 听书 (the view model the app's factory builds) on its open chapter
        val vm = ReaderViewModelFactory(container, "bk1", LayoutEngine()).create(ReaderViewModel::class.java)
        val end = System.currentTimeMillis() + WAIT_MILLIS
        // Polls until the chapter text arrives or WAIT_MILLIS of real time passes; a timeout is
        // not reported here, only through the later assertions.
        while (vm.state.value.content.isEmpty() && System.currentTimeMillis() < end) idle()
        vm.toggleListenPanel()
        // the engine is up, but keeps its first sentence going (Robolectric's engine reports each
        // sentence done at once: without a listener nothing moves on)
        shadowOf(tts.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        tts.textToSpeech!!.setOnUtteranceProgressListener(null)
        // Takes the intent of the next service start Robolectric recorded for the application.
        val start = shadowOf(context as ReaderApplication).nextStartedService
        assertEquals(TtsPlaybackService.ACTION_START, start.action)
        assertEquals(TtsPlaybackService::class.java.name, start.component!!.className)

        // Runs onCreate, then onStartCommand with start id 1, as the system would for that intent.
        val controller = Robolectric.buildService(TtsPlaybackService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        idle()
        // Prefers the notification the notification manager holds under id 1001, so updates posted
        // after the service went foreground are seen, and falls back to the foreground one.
        fun posted() = shadowOf(service).lastForegroundNotification.let { shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).getNotification(1001) ?: it }
        assertEquals("青石巷的灯", posted().extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("上一章", "暂停", "下一章", "停止"), posted().actions.map { it.title.toString() })

        fun press(title: String) {
            // The pending intent is never sent: its saved intent goes straight to onStartCommand,
            // and the looper then runs the work that follows.
            val intent = shadowOf(posted().action(title).actionIntent).savedIntent
            service.onStartCommand(intent, 0, 2)
            idle()
        }
        press("暂停")
        assertTrue(tts.paused)
        assertFalse(tts.stateFlow.value.playing)
        // While paused, the notification offers 继续 in place of 暂停.
        assertTrue(posted().actions.any { it.title == "继续" })
        press("继续")
        assertFalse(tts.paused)
        assertTrue(tts.stateFlow.value.playing)
        press("停止")
        assertFalse(tts.stateFlow.value.active)
        // Stopping reading also makes the service call stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
