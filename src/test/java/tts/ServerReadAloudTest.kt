/*
 * Drives reading aloud with the server engine: choosing it in settings makes the controller load
 * voices from the book server, and reading fetches each queued sentence's audio, stores it as a
 * .wav file under the cache's tts folder and plays it with MediaPlayer one after another. stop
 * sets the engine back to SYSTEM, since stored settings outlive a test in the process.
 */
package tts

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import com.valsanor.reader.ReaderApplication
import com.valsanor.reader.WAIT_MILLIS
import java.io.File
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.BookServer

/** Read aloud with the server engine: voices and per-sentence audio from the stand-in, played by MediaPlayer. */
@RunWith(RobolectricTestRunner::class)
class ServerReadAloudTest {
    private val server = BookServer(0).start()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val container: ConnectionManager get() = (context as ReaderApplication).dependencies.value
    private val tts get() = container.tts
    private val audioDir get() = File(context.cacheDir, "tts")

    @Before fun seed() {
        // the host plays any file for a second (Robolectric decodes no audio)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        runBlocking(Dispatchers.IO) {
            container.settingsRepository.setServerUrl(server.baseUrl)
            container.api.login("reader", "reader123")
            container.settingsRepository.setTtsStopAtChapterEnd(false)
            container.settingsRepository.setTtsServerVoice("zh-CN-male")
        }
    }

    @After fun stop() {
        runBlocking { container.settingsRepository.setTtsEngine(TtsEngine.SYSTEM) }
        server.stop()
    }

    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out: ${tts.stateFlow.value}" }
            // Steps of 100 ms let a one-second clip finish in about ten rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun chooseServerEngine() {
        runBlocking { container.settingsRepository.setTtsEngine(TtsEngine.SERVER) }
        // Waits until the controller's state picks up the stored engine.
        until { tts.stateFlow.value.engine == TtsEngine.SERVER }
    }

    @Test fun voicesComeFromTheServerAndEachSentenceIsFetchedCachedAndPlayedInTurn() {
        chooseServerEngine()
        until { tts.stateFlow.value.voices.isNotEmpty() }
        val state = tts.stateFlow.value
        // Voices keep the server's order.
        assertEquals(listOf("zh-CN-female", "zh-CN-male", "en-US-female"), state.voices.map { (it as TtsVoice).name })
        assertTrue(state.serverConfigured)
        // The voice stored in seed.
        assertEquals("zh-CN-male", state.voice)

        // the last chapter's last three sentences
        val text = runBlocking(Dispatchers.IO) { container.api.fetchChapter("bk1", 1) }.content.trimEnd()
        var offset = text.length - 1
        // Each step finds the 。 before the current position. For 甲。乙。丙。丁。 (。 at 1, 3, 5, 7) offset
        // goes 7, 5, 3, 1, and offset + 1 = 2 starts at 乙, the last three sentences.
        repeat(3) { offset = text.lastIndexOf('。', offset - 1) }
        tts.beginReading("bk1", 1, offset + 1, "青石巷的灯", 2, true)
        until { tts.stateFlow.value.active && tts.mediaPlayer != null }
        val sentences = tts.queue.size
        assertTrue(sentences >= 3)
        assertEquals(0, tts.currentIndex)
        // The first queued sentence is the one marked as spoken.
        assertEquals(tts.queue[0].range, tts.spokenRange.value)
        // each sentence's audio is played to its end before the next one, then reading stops
        until { !tts.stateFlow.value.active }
        val files = audioDir.listFiles()!!.filter { it.name.endsWith(".wav") }
        // One audio file per queued sentence, each starting with a RIFF header.
        assertEquals(sentences, files.size)
        assertTrue(files.all { String(it.readBytes().copyOf(4)) == "RIFF" })
        assertEquals("", tts.stateFlow.value.error)
    }

    @Test fun aServerWithoutSpeechSaysSoAndReadingStopsWithItsMessage() {
        // The server reports no speech synthesis from here on, before the engine is chosen.
        server.ttsConfigured = false
        chooseServerEngine()
        until { !tts.stateFlow.value.loading && tts.stateFlow.value.error.isNotBlank() }
        assertFalse(tts.stateFlow.value.serverConfigured)
        assertTrue(tts.stateFlow.value.voices.isEmpty())

        tts.beginReading("bk1", 0, 0, "青石巷的灯", 2, true)
        until { tts.stateFlow.value.error == "服务器未配置本地语音合成" }
        assertFalse(tts.stateFlow.value.playing)
        // No player is created when the server has no speech.
        assertEquals(null, tts.mediaPlayer)
    }
}
