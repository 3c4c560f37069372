package tts

import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import com.valsanor.reader.ReaderApplication
import com.valsanor.reader.WAIT_MILLIS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.server.BookServer
import java.time.Duration

/** Read aloud with the device engine (J16): the container's controller on Robolectric's TextToSpeech. */
@RunWith(RobolectricTestRunner::class)
class DeviceReadAloudTest {
    private val server = BookServer(0).start()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val container: ConnectionManager get() = (context as ReaderApplication).dependencies.value
    private val tts get() = container.tts

    @Before fun seed() { runBlocking(Dispatchers.IO) {
        container.settingsRepository.setServerUrl(server.baseUrl)
        container.api.login("reader", "reader123")
        container.settingsRepository.setTtsStopAtChapterEnd(false)
        container.settingsRepository.setTtsSleepMinutes(0)
    } }

    @After fun stop() = server.stop()

    private fun chapter(i: Int) = runBlocking(Dispatchers.IO) { container.api.fetchChapter("bk1", i) }

    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out: ${tts.stateFlow.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** As the reader starts it: the engine made on first use, reading begun once it is ready. */
    private fun begin(chapterIndex: Int, offset: Int, chapterCount: Int) {
        tts.textToSpeech = TextToSpeech(context, TtsInitListener(tts) { ready ->
            tts.beginReading("bk1", chapterIndex, offset, "青石巷的灯", chapterCount, ready)
        })
        // the engine's part: it reports that it is up
        shadowOf(tts.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        until { tts.stateFlow.value.active }
    }

    private val spoken get() = shadowOf(tts.textToSpeech).spokenTextList

    @Test fun speaksTheChapterFromTheOffsetInOrderThenGoesOnToTheNextChapter() {
        val first = chapter(0).content
        val second = chapter(1)
        val offset = first.indexOf('。') + 1
        begin(0, offset, 2)
        // the last chapter's end stops reading
        until { !tts.stateFlow.value.active }
        val text = (first.substring(offset) + second.content).filterNot(Char::isWhitespace)
        assertEquals(text, spoken.joinToString("").filterNot(Char::isWhitespace))
        assertEquals(1, tts.stateFlow.value.chapterIndex)
        assertEquals(second.title, tts.stateFlow.value.chapterTitle)
    }

    @Test fun stopAtChapterEndStopsInsteadOfGoingOn() {
        runBlocking { container.settingsRepository.setTtsStopAtChapterEnd(true) }
        until { tts.stateFlow.value.stopAtChapterEnd }
        begin(0, 0, 2)
        until { !tts.stateFlow.value.active }
        assertEquals(0, tts.stateFlow.value.chapterIndex)
        assertTrue(chapter(0).content.trim().endsWith(spoken.last()))
    }

    @Test fun theSleepTimerCountsDownAndStopsReading() {
        runBlocking { container.settingsRepository.setTtsSleepMinutes(2) }
        until { tts.stateFlow.value.sleepMinutes == 2 }
        begin(0, 0, 2)
        tts.pause()
        assertEquals(2, tts.stateFlow.value.sleepRemainingMinutes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(1, tts.stateFlow.value.sleepRemainingMinutes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(tts.stateFlow.value.active)
    }

    @Test fun anEngineThatFailsToStartShowsAnErrorAndDoesNotRead() {
        tts.beginReading("bk1", 0, 0, "青石巷的灯", 2, false)
        assertFalse(tts.stateFlow.value.active)
        assertTrue(tts.stateFlow.value.error.isNotBlank())
    }

    @Test fun losingAudioFocusPauses() {
        begin(0, 0, 2)
        AudioFocusListener(tts).onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertTrue(tts.paused)
        assertFalse(tts.stateFlow.value.playing)
        val said = spoken.size
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(said, spoken.size)
        tts.resume()
        until { spoken.size > said }
    }

    init {
        ShadowTextToSpeech.reset()
    }
}
