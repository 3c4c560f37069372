/*
 * Drives reading aloud on Robolectric's TextToSpeech: listen opens a chapter through the reader's
 * view model, turns listening on and calls the engine's init listener with the chosen status,
 * after which the tests read the controller's state flow and the texts the engine was asked to
 * speak. seed turns off stopping at chapter end and the sleep timer; tests that need them set them
 * and wait until the state flow shows the new value before listening.
 */
package tts

import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import android.speech.tts.Voice
import app.ConnectionManager
import app.reader.ui.ReaderUiState
import app.reader.ui.ReaderViewModel
import app.reader.ui.ReaderViewModelFactory
import data.LayoutEngine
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
import java.util.Locale

/** Read aloud with the device engine: the reader's 听书 on Robolectric's TextToSpeech. */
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

    /**
     * Each round advances the main looper by 10 ms and sleeps 5 ms of real time, so both posted
     * tasks and background IO make progress; after WAIT_MILLIS it fails and shows the current
     * state.
     */
    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out: ${tts.stateFlow.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** The reader's 听书 on its open chapter (the view model the app's factory builds); the engine reports [status]. */
    private fun listen(status: Int = TextToSpeech.SUCCESS): ReaderUiState {
        val vm = ReaderViewModelFactory(container, "bk1", LayoutEngine()).create(ReaderViewModel::class.java)
        // A 300 by 300 layout splits the chapter into pages, so the open page has a start offset
        // to read from.
        vm.repaginate(300, 300)
        until { vm.state.value.content.isNotEmpty() }
        vm.toggleListenPanel()
        // the engine's part: it reports whether it is up
        shadowOf(tts.textToSpeech).onInitListener.onInit(status)
        return vm.state.value
    }

    /**
     * Every text handed to speak, in order.
     */
    private val spoken get() = shadowOf(tts.textToSpeech).spokenTextList

    @Test fun speaksTheChapterFromThePageInOrderThenGoesOnToTheNextChaptersAndListsTheVoices() {
        // Added before listening so the engine's voice list includes it.
        ShadowTextToSpeech.addVoice(Voice("zh-a", Locale.CHINA, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()))
        val shown = listen()
        val offset = shown.pages[shown.page].first
        // the last chapter's end stops reading
        until { !tts.stateFlow.value.active }
        val rest = (shown.chapterIndex + 1 until shown.chapters.size).map { chapter(it).content }
        // Whitespace is dropped on both sides so only the characters and their order are compared,
        // however the utterances were split.
        val text = (shown.content.substring(offset) + rest.joinToString("")).filterNot(Char::isWhitespace)
        assertTrue(offset > 0)
        assertEquals(text, spoken.joinToString("").filterNot(Char::isWhitespace))
        assertEquals(shown.chapters.size - 1, tts.stateFlow.value.chapterIndex)
        // A voice shows as its name followed by the locale's display name in full-width brackets.
        assertEquals(listOf("zh-a（${Locale.CHINA.displayName}）"), tts.stateFlow.value.voices.map { (it as TtsVoice).displayName })
    }

    @Test fun stopAtChapterEndStopsInsteadOfGoingOn() {
        runBlocking { container.settingsRepository.setTtsStopAtChapterEnd(true) }
        until { tts.stateFlow.value.stopAtChapterEnd }
        val shown = listen()
        until { !tts.stateFlow.value.active }
        assertEquals(shown.chapterIndex, tts.stateFlow.value.chapterIndex)
        // The last utterance closes the trimmed chapter text, so reading stopped right at that
        // chapter's end.
        assertTrue(shown.content.trim().endsWith(spoken.last()))
    }

    @Test fun theSleepTimerCountsDownAndStopsReading() {
        runBlocking { container.settingsRepository.setTtsSleepMinutes(2) }
        until { tts.stateFlow.value.sleepMinutes == 2 }
        listen()
        // The countdown is checked while paused: one minute of looper time takes the remaining
        // minutes from 2 to 1, and the second minute ends reading.
        tts.pause()
        assertEquals(2, tts.stateFlow.value.sleepRemainingMinutes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(1, tts.stateFlow.value.sleepRemainingMinutes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(tts.stateFlow.value.active)
    }

    @Test fun anEngineThatFailsToStartShowsAnErrorAndDoesNotRead() {
        listen(TextToSpeech.ERROR)
        assertFalse(tts.stateFlow.value.active)
        assertTrue(tts.stateFlow.value.error.isNotBlank())
    }

    @Test fun losingAudioFocusPauses() {
        listen()
        // A transient loss of focus is handled as a pause.
        AudioFocusListener(tts).onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertTrue(tts.paused)
        assertFalse(tts.stateFlow.value.playing)
        val said = spoken.size
        // Running every queued task adds no utterance while paused.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(said, spoken.size)
        tts.resume()
        until { spoken.size > said }
    }

    init {
        // JUnit builds a new instance for each test, so this clears the shadow's static state,
        // such as added voices, before each one.
        ShadowTextToSpeech.reset()
    }
}
