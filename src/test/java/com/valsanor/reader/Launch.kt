package com.valsanor.reader

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import java.io.InputStream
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.BaseCursor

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
 * Robolectric, prints the screen's text after each command and reads
 * `click TEXT`, `input LABEL TEXT`, `pick FILE` (answers the open file picker), `back`, `shot FILE.png`, `quit`.
 *   mvn -q test-compile exec:exec@run
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    // -Dreader.server=http://HOST:PORT stores the app's server address before it starts, as on a later start.
    private val address = object : ExternalResource() {
        override fun before() {
            val url = System.getProperty("reader.server").orEmpty()
            if (url.isNotBlank()) runBlocking { SettingsRepository(ApplicationProvider.getApplicationContext()).setServerUrl(url) }
        }
    }
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(address).around(rule)

    @Test fun run() {
        val input = System.`in`.bufferedReader()
        while (true) {
            rule.waitForIdle()
            // Every window: the screen and any dialog over it.
            println(rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().joinToString("\n") { screenText(it) })
            print("> "); System.out.flush()
            val line = input.readLine()?.trim() ?: break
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
                    "shot" -> shot(File(rest.ifBlank { "screen.png" }))
                    else -> println("commands: click TEXT | input LABEL TEXT | pick FILE | back | shot FILE.png | quit")
                }
            } catch (e: Throwable) {
                println("! ${e.message?.lineSequence()?.firstOrNull()}")
            }
        }
    }

    private fun shot(file: File) {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnIdle { view.draw(Canvas(bitmap)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }

    private fun screenText(node: SemanticsNode, depth: Int = 0): String = buildString {
        val c = node.config
        val text = listOfNotNull(
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            c.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
        ).joinToString(" ")
        val mark = if (c.getOrNull(SemanticsActions.OnClick) != null) " (click)" else ""
        if (text.isNotBlank() || mark.isNotEmpty()) appendLine("  ".repeat(depth) + text + mark)
        for (child in node.children) append(screenText(child, if (text.isBlank() && mark.isEmpty()) depth else depth + 1))
    }.trimEnd('\n').let { if (depth == 0 && it.isEmpty()) "(empty screen)" else it }
}
