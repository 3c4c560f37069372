package tts

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import app.api.dto.BookApiClient
import app.galverex.BookRepository
import app.reader.settings.ReaderSettings
import app.reader.settings.SettingsRepository
import com.valsanor.reader.tts.TtsPlaybackService
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Read-aloud: speaks a chapter sentence by sentence, from a given offset, with the device's
 * TextToSpeech or with audio the book server synthesises (played by MediaPlayer). At a chapter's
 * end it goes on with the next one, unless told to stop there. [stateFlow] is what the listen
 * sheet, the reader and the playback service read; [spokenRange] is the part of the chapter being
 * spoken.
 */
class TtsController(
    @JvmField val context: Context,
    @JvmField val repository: BookApiClient,
    @JvmField val books: BookRepository,
    @JvmField val settings: SettingsRepository?,
) {
    @JvmField val scope: D2.D_2 = D2.D_2.of(CoroutineScope(SupervisorJob() + Dispatchers.Main))
    // In the audio writer's context (TtsLambda kind 0): its failure is reported by whoever waits for
    // it (synthesizeServerAudio), not as uncaught.
    @JvmField val writerFailures = CoroutineExceptionHandler { _, _ -> }
    @JvmField val stateFlow: G2.b0_2<TtsState> = G2.c(TtsState(1.0f, "", emptyList<TtsVoice>(), 0, false, 0))
    val settingsFlow: Flow<ReaderSettings> = settings?.settings ?: emptyFlow()
    val spokenRange = MutableStateFlow<IntRange?>(null)

    // the device engine: created by the reader on first use, set up by TtsInitListener
    @JvmField var textToSpeech: TextToSpeech? = null
    @JvmField var engineReady = false
    @JvmField val utteranceListener = TtsProgressListener(this)

    // the server engine: audio files being written, keyed by file name, and the player
    @JvmField val audioCache: MutableMap<String, Job> = ConcurrentHashMap()
    var mediaPlayer: MediaPlayer? = null

    @JvmField var paused = false
    @JvmField var queue: List<Utterance> = emptyList()
    @JvmField var currentIndex = 0
    private var chapterJob: Job? = null
    private var sleepJob: Job? = null
    private var focusRequest: AudioFocusRequest? = null
    private var serverVoice = ""
    private var deviceVoice = ""

    init {
        // The stored read-aloud settings; an engine change brings that engine's voice and list.
        scope.launch {
            settingsFlow.collect { s ->
                serverVoice = s.ttsServerVoice
                deviceVoice = s.ttsVoice
                val old = stateFlow.value
                stateFlow.update {
                    TtsState.copy(
                        it, false, false, false, null, null, 0, 0, null, null, s.ttsRate,
                        if (s.ttsEngine == TtsEngine.SERVER) s.ttsServerVoice else s.ttsVoice, null, s.ttsSleepMinutes, 0,
                        s.ttsStopAtChapterEnd, s.ttsEngine, false, 0x1FFFF and (512 or 1024 or 4096 or 16384 or 32768).inv(),
                    )
                }
                if (old.engine != s.ttsEngine) {
                    if (old.active) stop()
                    loadVoices()
                }
            }
        }
    }

    /** Starts reading [bookId] aloud at [offset] of chapter [chapterIndex]. */
    fun beginReading(bookId: String, chapterIndex: Int, offset: Int, bookTitle: String, chapterCount: Int, ready: Boolean) {
        if (!ready) {
            stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, "本机语音引擎不可用，请安装或更换系统 TTS 引擎", 0f, null, null, 0, 0, false, null, false, 0x1FFFF and (1 or 2 or 256).inv()) }
            return
        }
        paused = false
        stateFlow.update {
            TtsState.copy(it, true, true, true, bookId, bookTitle, chapterIndex, chapterCount, "", "", 0f, null, null, 0, 0, false, null, false, 0x1FFFF and 511.inv())
        }
        requestFocus()
        context.startForegroundService(Intent(context, TtsPlaybackService::class.java).setAction(TtsPlaybackService.ACTION_START))
        startSleepTimer()
        loadChapter(chapterIndex, offset)
    }

    /** Loads the chapter's text and speaks it from [offset]. */
    private fun loadChapter(chapterIndex: Int, offset: Int) {
        stopSpeaking()
        chapterJob?.cancel()
        queue = emptyList()
        currentIndex = 0
        stateFlow.update { TtsState.copy(it, false, false, true, null, null, chapterIndex, 0, null, null, 0f, null, null, 0, 0, false, null, false, 0x1FFFF and (4 or 32).inv()) }
        chapterJob = scope.launch {
            try {
                val bookId = stateFlow.value.bookId
                val chapter = withContext(Dispatchers.IO) { books.fetchChapter(true, bookId, chapterIndex, false) }
                queue = utterances(chapterIndex, chapter.title, chapter.content, offset)
                stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, chapter.title, null, 0f, null, null, 0, 0, false, null, false, 0x1FFFF and (4 or 128).inv()) }
                playCurrent()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, e.message ?: "章节加载失败", 0f, null, null, 0, 0, false, null, false, 0x1FFFF and (2 or 4 or 256).inv()) }
            }
        }
    }

    /** Speaks queue[currentIndex]; past the last one the chapter is over. */
    fun playCurrent() {
        val s = stateFlow.value
        // While the chapter loads there is nothing to say yet; loading ends by coming back here.
        if (!s.active || paused || s.loading) return
        val u = queue.getOrNull(currentIndex)
        if (u == null) {
            spokenRange.value = null
            if (s.stopAtChapterEnd || s.chapterIndex + 1 >= s.chapterCount) stop() else loadChapter(s.chapterIndex + 1, 0)
            return
        }
        spokenRange.value = u.range
        if (s.engine == TtsEngine.SERVER) {
            playServerKey(u, s.voice)
        } else {
            textToSpeech?.speak(u.text, TextToSpeech.QUEUE_FLUSH, null, "tts-${u.chapterIndex}-$currentIndex")
        }
    }

    fun pause() {
        val s = stateFlow.value
        if (!s.active) return
        paused = true
        textToSpeech?.stop()
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, null, 0f, null, null, 0, 0, false, null, false, 0x1FFFF and 2.inv()) }
    }

    fun resume() {
        val s = stateFlow.value
        if (!s.active || !paused) return
        paused = false
        requestFocus()
        stateFlow.update { TtsState.copy(it, false, true, false, null, null, 0, 0, null, "", 0f, null, null, 0, 0, false, null, false, 0x1FFFF and (2 or 256).inv()) }
        val player = mediaPlayer
        // Server audio goes on where it stopped; the device engine says the sentence again.
        if (s.engine == TtsEngine.SERVER && player != null) {
            player.start()
            player.playbackParams = PlaybackParams().setSpeed(s.rate)
        } else {
            playCurrent()
        }
    }

    fun stop() {
        paused = false
        chapterJob?.cancel()
        sleepJob?.cancel()
        stopSpeaking()
        queue = emptyList()
        currentIndex = 0
        spokenRange.value = null
        stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, null, 0f, null, null, 0, 0, false, null, false, 0x1FFFF and (1 or 2 or 4 or 8192).inv()) }
        focusRequest?.let { context.getSystemService(AudioManager::class.java)?.abandonAudioFocusRequest(it) }
        focusRequest = null
        context.stopService(Intent(context, TtsPlaybackService::class.java))
    }

    fun nextChapter() {
        val s = stateFlow.value
        if (s.active && s.chapterIndex + 1 < s.chapterCount) moveTo(s.chapterIndex + 1)
    }

    fun prevChapter() {
        val s = stateFlow.value
        if (s.active && s.chapterIndex > 0) moveTo(s.chapterIndex - 1)
    }

    private fun moveTo(chapterIndex: Int) {
        paused = false
        stateFlow.update { TtsState.copy(it, false, true, false, null, null, 0, 0, null, "", 0f, null, null, 0, 0, false, null, false, 0x1FFFF and (2 or 256).inv()) }
        loadChapter(chapterIndex, 0)
    }

    /** The rate and the chosen voice, on the device engine. */
    fun applyVoiceSettings() {
        val engine = textToSpeech ?: return
        val s = stateFlow.value
        engine.setSpeechRate(s.rate)
        if (s.voice.isNotBlank()) listVoices().firstOrNull { it.name == s.voice }?.let { engine.setVoice(it) }
    }

    /** The device engine's voices, Chinese first. */
    fun listVoices(): Iterable<Voice> = textToSpeech?.voices.orEmpty().sortedWith(VoiceComparator(0))

    /** Says the current sentence again (after a rate or voice change). */
    fun restartCurrent() {
        if (!stateFlow.value.active || paused) return
        stopSpeaking()
        playCurrent()
    }

    /** Server audio follows the rate through the player's speed. */
    fun setPlaybackSpeed(rate: Float) {
        val player = mediaPlayer ?: return
        // Setting the speed starts a paused player, so a paused one takes it when it resumes.
        if (player.isPlaying) player.playbackParams = PlaybackParams().setSpeed(rate)
    }

    /** Stops reading after sleepMinutes (0: no timer), counting the minutes left down. */
    fun startSleepTimer() {
        sleepJob?.cancel()
        val minutes = stateFlow.value.sleepMinutes
        stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, null, 0f, null, null, 0, minutes, false, null, false, 0x1FFFF and 8192.inv()) }
        if (minutes <= 0) return
        sleepJob = scope.launch {
            for (left in minutes - 1 downTo 0) {
                delay(60_000L)
                stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, null, 0f, null, null, 0, left, false, null, false, 0x1FFFF and 8192.inv()) }
            }
            stop()
        }
    }

    /** The voices of the chosen engine: the device's, or the server's with whether it has TTS. */
    fun loadVoices() {
        if (stateFlow.value.engine == TtsEngine.SYSTEM) {
            // as TtsInitListener lists them: name（locale）
            val voices = listVoices().map { v ->
                val label = v.locale?.displayName
                TtsVoice(v.name, if (label.isNullOrBlank()) v.name else "${v.name}（$label）", v.locale?.toLanguageTag() ?: "")
            }
            stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, null, 0f, deviceVoice, voices, 0, 0, false, null, false, 0x1FFFF and (1024 or 2048).inv()) }
            return
        }
        scope.launch {
            try {
                val response = withContext(Dispatchers.IO) { FetchVoicesContinuation(repository, null).n(Unit) } as app.api.dto.LocalVoicesResponse
                val voices = response.voices.map { v -> (v as app.api.dto.ServerVoiceDto).let { TtsVoice(it.id, it.name, it.lang) } }
                val error = if (response.configured) "" else "服务器未配置语音合成"
                stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, error, 0f, serverVoice, voices, 0, 0, false, null, response.configured, 0x1FFFF and (256 or 1024 or 2048 or 65536).inv()) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                stateFlow.update { TtsState.copy(it, false, false, false, null, null, 0, 0, null, e.message ?: "语音列表加载失败", 0f, null, emptyList<TtsVoice>(), 0, 0, false, null, false, 0x1FFFF and (256 or 2048 or 65536).inv()) }
            }
        }
    }

    /** The server's audio for [utterance], fetched once into the cache dir. */
    suspend fun synthesizeServerAudio(index: Int, utterance: Utterance, voice: String): File {
        val dir = File(context.cacheDir, "tts").apply { mkdirs() }
        val file = File(dir, "${cacheKey(voice + "\u0000" + utterance.text)}.wav")
        if (file.length() > 0L && !audioCache.containsKey(file.name)) return file
        // TtsLambda kind 0: the file's writer, launched once on the IO dispatcher; its failure
        // reaches whoever waits for it
        val writer = audioCache.computeIfAbsent(file.name) { TtsLambda(this, repository, utterance, voice, file, 0).k(it) as Job }
        var failure: Throwable? = null
        writer.invokeOnCompletion { failure = it }
        writer.join()
        failure?.let { throw it }
        return file
    }

    private fun cacheKey(s: String): String =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    fun playServerAudio(file: File, request: Utterance, voiceName: String) {
        mediaPlayer?.release()
        mediaPlayer = null
        mediaPlayer = MediaPlayer().apply {
            try {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                setOnCompletionListener(TtsCompletionListener(this@TtsController))
                setOnErrorListener(TtsErrorListener(this@TtsController))
                setDataSource(file.path)
                prepare()
                start()
                playbackParams = PlaybackParams().setSpeed(stateFlow.value.rate)
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }

    private fun stopSpeaking() {
        textToSpeech?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun requestFocus() {
        if (focusRequest != null) return
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .setOnAudioFocusChangeListener(AudioFocusListener(this))
            .build()
        context.getSystemService(AudioManager::class.java)?.requestAudioFocus(request)
        focusRequest = request
    }

    companion object {
        /** Sentences of [text] from [offset] on, each with its place in the chapter. */
        fun utterances(chapterIndex: Int, title: String, text: String, offset: Int): List<Utterance> {
            val result = ArrayList<Utterance>()
            var start = offset.coerceIn(0, text.length)
            var i = start
            while (i < text.length) {
                val c = text[i++]
                if (c in "。！？!?；;…\n" || i == text.length) {
                    while (i < text.length && text[i] in "。！？!?；;…”』」\"") i++
                    val sentence = text.substring(start, i)
                    if (sentence.isNotBlank()) result.add(Utterance(chapterIndex, title, start, sentence.trim(), start until i))
                    start = i
                }
            }
            return result
        }
    }
}
