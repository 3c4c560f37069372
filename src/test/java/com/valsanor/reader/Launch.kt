package com.valsanor.reader

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import java.util.Locale
import android.view.KeyEvent
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import java.io.InputStream
import java.time.Duration
import java.util.Optional
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import androidx.test.core.app.ApplicationProvider
import app.reader.settings.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowUiAutomation

/** How long a test waits for the app: enough for the first test of a cold JVM on a busy machine. */
const val WAIT_MILLIS = 30_000L

/**
 * The host's document picker: answers the app's pending OpenDocument request with a document the
 * content resolver serves under its display name.
 */
fun answerFilePicker(activity: Activity, name: String, content: () -> InputStream) {
    val uri = Uri.parse("content://picker/" + Uri.encode(name))
    val resolver = shadowOf(activity.contentResolver)
    resolver.registerInputStreamSupplier(uri, content)
    resolver.setCursor(uri, object : BaseCursor() {
        override fun moveToFirst() = true
        override fun getString(columnIndex: Int) = name
        override fun close() {}
    })
    val request = shadowOf(activity).nextStartedActivityForResult ?: error("no file picker is open")
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
}

/**
 * The app at a terminal (not a test: surefire's name patterns skip it): starts MainActivity under
 * Robolectric on a phone's screen, prints the screen's text after each command and reads
 * `click TEXT`, `input LABEL TEXT`, `pick FILE` (answers the open file picker), `back`,
 * `swipe left|right|up|down`, `key VOLUME_UP|VOLUME_DOWN|BACK`, `set N VALUE`, `toggle N`, `shot FILE.png`, `quit`.
 * While it waits for a line the clocks follow the wall clock, and it plays the device's part: a
 * speech engine the app makes reports it is ready, and any file the app plays lasts a second.
 *   mvn -q test-compile exec:exec@run
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    // -Dreader.server=http://HOST:PORT stores the app's server address before it starts, as on a later start.
    private val address = object : ExternalResource() {
        override fun before() {
            val url = System.getProperty("reader.server").orEmpty()
            if (url.isNotBlank()) runBlocking { SettingsRepository(ApplicationProvider.getApplicationContext()).setServerUrl(url) }
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            // the phone's installed speech voice
            ShadowTextToSpeech.addVoice(Voice("zh-CN-standard", Locale.CHINA, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet()))
        }
    }
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(address).around(rule)

    // Lines typed, read on their own thread so that time passes while none comes; null at the end.
    private val lines = LinkedBlockingQueue<Optional<String>>()
    private var engine: TextToSpeech? = null

    /** The next line; till it comes both clocks (the looper's and Compose's) follow the wall clock. */
    private fun nextLine(): String? {
        var last = System.nanoTime()
        while (true) {
            val line = lines.poll(20, TimeUnit.MILLISECONDS)
            val now = System.nanoTime()
            val step = Duration.ofNanos(now - last)
            last = now
            shadowOf(Looper.getMainLooper()).idleFor(step)
            rule.mainClock.advanceTimeBy(step.toMillis(), ignoreFrameDuration = true)
            device()
            if (line != null) return line.orElse(null)
        }
    }

    /** The device's speech engine: the one the app made last reports it is ready, and takes time to speak. */
    private fun device() {
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        if (tts != null && tts !== engine) {
            engine = tts
            shadowOf(tts).onInitListener?.onInit(TextToSpeech.SUCCESS)
        }
        val listener = tts?.let { shadowOf(it).utteranceProgressListener }
        if (listener != null && listener !is Speaking) tts.setOnUtteranceProgressListener(Speaking(listener, tts))
    }

    /**
     * Robolectric's engine finishes a sentence at once; a phone's says it at about five characters a
     * second, and a sentence stopped or replaced meanwhile is not reported done.
     */
    private class Speaking(val app: UtteranceProgressListener, val tts: TextToSpeech) : UtteranceProgressListener() {
        override fun onStart(id: String) = app.onStart(id)
        override fun onError(id: String) = app.onError(id)
        override fun onDone(id: String) {
            val engine = shadowOf(tts)
            val said = engine.spokenTextList.size
            Handler(Looper.getMainLooper()).postDelayed({
                if (!engine.isStopped && engine.spokenTextList.size == said) app.onDone(id)
            }, 200L * engine.lastSpokenText.orEmpty().length)
        }
    }

    @Test fun run() {
        thread(isDaemon = true) {
            System.`in`.bufferedReader().forEachLine { lines.put(Optional.of(it)) }
            lines.put(Optional.empty())
        }
        while (true) {
            rule.waitForIdle()
            // Every window: the screen and any dialog over it.
            println(rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().joinToString("\n") { screenText(it) })
            print("> "); System.out.flush()
            val line = nextLine()?.trim() ?: break
            val (command, rest) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (command) {
                    "quit" -> return
                    "" -> {}
                    "click" -> {
                        // a clickable node with that text first (a button, not a title of the same words)
                        val named = hasText(rest) or hasContentDescription(rest)
                        val clickable = rule.onAllNodes(hasClickAction() and named)
                        (if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable else rule.onAllNodes(named, useUnmergedTree = true))
                            .onFirst().apply { runCatching { performScrollTo() } }.performClick()
                    }
                    "input" -> {
                        val (label, text) = rest.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                        rule.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextReplacement(text)
                    }
                    "pick" -> File(rest).let { file -> answerFilePicker(rule.activity, file.name) { file.inputStream() } }
                    "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                    "swipe" -> swipe(rest)
                    "key" -> KeyEvent::class.java.getField("KEYCODE_$rest").getInt(null).let { code ->
                        // to the focused window, as the device sends it
                        val down = SystemClock.uptimeMillis()
                        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
                            ShadowUiAutomation.injectInputEvent(KeyEvent(down, SystemClock.uptimeMillis(), action, code, 0))
                    }
                    "set" -> {
                        val (n, value) = rest.split(' ', limit = 2).let { it[0].toInt() to it[1].toFloat() }
                        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[n - 1]
                            .performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
                    }
                    "toggle" -> rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState))[rest.toInt() - 1].performClick()
                    "shot" -> shot(File(rest.ifBlank { "screen.png" }))
                    else -> println("commands: click TEXT | input LABEL TEXT | pick FILE | back | swipe left|right|up|down | key VOLUME_UP|VOLUME_DOWN|BACK | set N VALUE | toggle N | shot FILE.png | quit")
                }
            } catch (e: Throwable) {
                println("! ${e.message?.lineSequence()?.firstOrNull()}")
            }
        }
    }

    /** A finger across the screen's largest scrollable (a pager or list) on that axis, else across the screen. */
    private fun swipe(direction: String) {
        val axis = if (direction == "left" || direction == "right") SemanticsProperties.HorizontalScrollAxisRange else SemanticsProperties.VerticalScrollAxisRange
        val scrollables = rule.onAllNodes(SemanticsMatcher.keyIsDefined(axis))
        val largest = scrollables.fetchSemanticsNodes().withIndex().maxByOrNull { it.value.size.width * it.value.size.height }
        (if (largest != null) scrollables[largest.index] else rule.onAllNodes(isRoot()).onFirst()).performTouchInput {
            when (direction) {
                "left" -> swipeLeft(); "right" -> swipeRight(); "up" -> swipeUp(); "down" -> swipeDown()
                else -> error("swipe left|right|up|down")
            }
        }
    }

    /** Every window showing (dialogs and sheets are windows of their own), each where it stands, the top one last. */
    private fun shot(file: File) {
        val screen = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        rule.runOnIdle {
            val wm = WindowManagerGlobal.getInstance()
            for (view in wm.viewRootNames.map(wm::getRootView).filter { it.isShown }) {
                val params = view.layoutParams as? WindowManager.LayoutParams
                if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                val at = IntArray(2).also(view::getLocationOnScreen)
                canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); view.draw(canvas); canvas.restore()
            }
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }

    /** A control's line holds its text and the text of the plain nodes inside it; controls inside it get lines of their own. */
    private fun screenText(root: SemanticsNode): String {
        val lines = ArrayList<String>()
        fun own(n: SemanticsNode) = n.config.let { c ->
            listOfNotNull(
                c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
                c.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
                c.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
                c.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) "(on)" else "(off)" },
            )
        }
        fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null
        fun walk(n: SemanticsNode, depth: Int) {
            val words = ArrayList(own(n))
            val controls = ArrayList<SemanticsNode>()
            fun gather(c: SemanticsNode) { if (clickable(c)) controls += c else { words += own(c); c.children.forEach(::gather) } }
            if (clickable(n)) n.children.forEach(::gather) else controls += n.children
            val line = (words.filter { it.isNotBlank() }.joinToString(" ") + if (clickable(n)) " (click)" else "").trim()
            if (line.isNotEmpty()) lines += "  ".repeat(depth) + line
            controls.forEach { walk(it, if (line.isEmpty()) depth else depth + 1) }
        }
        walk(root, 0)
        return lines.joinToString("\n").ifEmpty { "(empty screen)" }
    }
}
