package app.reader

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.text.TextLayoutResult
import theme.ReaderTheme
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import app.db.dao.observe
import com.valsanor.reader.MainActivity
import com.valsanor.reader.WAIT_MILLIS
import com.valsanor.reader.answerFilePicker
import androidx.datastore.preferences.core.edit
import app.reader.settings.PreferenceKeys
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.speech.tts.TextToSpeech
import reader.ReadingMode

/** The reader's tools through MainActivity against the stand-in: settings sheet, search in book, bookmarks, listening, offline cache. */
@RunWith(RobolectricTestRunner::class)
class ReaderToolsTest : ReaderHostTest() {
    private fun open() {
        waitFor(book.title)
        click(book.title)
        waitFor(book.chapters[1].title, substring = true)
    }

    /** The page count the bottom bar shows for the open chapter ("title  page/count"). */
    private fun pageCount(): Int = compose.onAllNodes(hasText(book.chapters[1].title, substring = true), useUnmergedTree = true)
        .fetchSemanticsNodes().first().config[SemanticsProperties.Text].joinToString().substringAfterLast('/', "1").toInt()

    /** An item of the top bar's overflow menu. */
    private fun menu(item: String) {
        compose.onNodeWithContentDescription("更多").performClick()
        click(item)
    }

    private fun settings() = runBlocking(Dispatchers.IO) { app.preferences.settings.first() }

    @Test fun aFontSizeChosenInTheSettingsSheetIsStoredAndTheChapterRepaginates() {
        open()
        val before = pageCount()
        val stored = settings().fontSize
        menu("排版与主题")
        waitFor("字号  ", substring = true)
        // The sheet's first slider is the font size (the margin's is above the sheet).
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[1]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
        compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); settings().fontSize == 30 }
        waitFor("字号  30px")
        compose.waitUntil(WAIT_MILLIS) { pageCount() > before }
        // The store outlives the test: the size is set back.
        runBlocking(Dispatchers.IO) { app.preferences.setFontSize(stored) }
    }

    @Test fun theDarkThemeChosenInTheSettingsSheetColoursThePageAtOnceAndOnReopening() {
        // Backgrounds then tell their colour (Modifier.background's inspector value).
        isDebugInspectorInfoEnabled = true
        open()
        menu("排版与主题")
        compose.onNodeWithText("深色").performScrollTo().performClick()
        try {
            pageColours(ReaderTheme.DARK)
            compose.onNodeWithContentDescription("返回").performClick()
            open()
            pageColours(ReaderTheme.DARK)
        } finally {
            runBlocking(Dispatchers.IO) { app.preferences.setTheme(ReaderTheme.FOLLOW) }
            isDebugInspectorInfoEnabled = false
        }
    }

    /** Waits for the page's text in [theme]'s text colour over a background of its colour. */
    private fun pageColours(theme: ReaderTheme) = compose.waitUntil(WAIT_MILLIS) {
        val text = ArrayList<TextLayoutResult>()
        compose.onAllNodes(hasText(book.chapters[1].text.substring(120, 130), substring = true), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(text) }
        val background = SemanticsMatcher("background") { node ->
            node.layoutInfo.getModifierInfo().any { (it.modifier as? InspectableValue)?.valueOverride == theme.background }
        }
        text.single().layoutInput.style.color == theme.text && compose.onAllNodes(background, true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun aCustomFontPickedInTheSettingsSheetIsCopiedAndStored() {
        open()
        menu("排版与主题")
        compose.onNodeWithText("导入字体").performClick()
        compose.waitForIdle()
        // a real font, as the phone's text drawing loads it (one that Robolectric's native runtime ships)
        val font = javaClass.classLoader!!.getResource("fonts/NotoSansOgham-Regular.ttf")!!.readBytes()
        answerFilePicker(compose.activity, "楷体.ttf") { font.inputStream() }
        compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); settings().readerFontPath.isNotEmpty() }
        assertArrayEquals(font, File(settings().readerFontPath).readBytes())
        runBlocking(Dispatchers.IO) { app.dataStore.edit { it.remove(PreferenceKeys.readerFontPath) } }
    }

    @Test fun aSearchListsItsHitsAndAHitOpensItsChapterWithTheMatchMarked() {
        open()
        click("下一章")
        waitFor(book.chapters[2].text.substring(0, 10), substring = true)
        // Chapter 1 was read before, so it is cached; the phrase is in no other chapter.
        val phrase = "柜台后面摆着外公的工具箱"
        menu("书内搜索")
        // The query searches as it is typed.
        compose.onNode(hasSetTextAction()).performTextInput(phrase)
        waitFor(book.chapters[1].title)
        compose.onAllNodes(hasText(book.chapters[1].title) and hasClickAction()).onFirst().performClick()
        compose.waitUntil(WAIT_MILLIS) {
            compose.onAllNodes(hasText(phrase, substring = true), useUnmergedTree = true).fetchSemanticsNodes().any { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text ->
                    text.spanStyles.any { text.text.substring(it.start, it.end) == phrase && it.item.background != Color.Unspecified }
                }
            }
        }
        assertEquals(false, compose.onAllNodes(hasText("书内搜索")).fetchSemanticsNodes().isNotEmpty())
    }

    @Test fun aBookmarkAddedWithANoteIsListedOpensItsPlaceAndIsDeleted() {
        open()
        menu("书签与划线")
        click("添加书签")
        compose.onNode(hasSetTextAction()).performTextInput("灯铺的线索")
        click("保存")
        waitFor("灯铺的线索")
        // Opening it closes the list; from the next chapter it leads back to the marked page.
        click("灯铺的线索")
        click("下一章")
        waitFor(book.chapters[2].title, substring = true)
        menu("书签与划线")
        click("灯铺的线索")
        waitFor(book.chapters[1].title, substring = true)
        val mark = runBlocking(Dispatchers.IO) { app.bookmarkRepository.dao.observe("bk1").first().single() }
        assertEquals(1, mark.chapterIndex)
        waitFor(mark.excerpt.take(10), substring = true)
        menu("书签与划线")
        click("删除")
        compose.waitUntil(WAIT_MILLIS) { compose.onAllNodes(hasText("灯铺的线索")).fetchSemanticsNodes().isEmpty() }
        assertEquals(0, runBlocking(Dispatchers.IO) { app.bookmarkRepository.dao.observe("bk1").first().size })
    }

    @Test fun listeningStartsReadingAloudAndTheReaderFollowsTheSpokenChapter() {
        open()
        compose.onNodeWithContentDescription("听书").performClick()
        compose.waitForIdle()
        // the engine's part: it is up, and keeps its first sentence going (Robolectric's engine
        // reports each sentence done at once)
        shadowOf(app.tts.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        app.tts.textToSpeech!!.setOnUtteranceProgressListener(null)
        compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); app.tts.stateFlow.value.chapterIndex == 1 && app.tts.queue.isNotEmpty() }
        // It reports the chapter's sentences done but the last: the reader turns to the last page.
        repeat(app.tts.queue.size - 1) { app.tts.utteranceListener.onDone("") }
        waitFor(book.chapters[1].title + "  ${pageCount()}/${pageCount()}", substring = true)
        // The listen sheet's chips drive the controller; the reader opens the chapter it moves to.
        compose.onNodeWithText("下一章 ›").performClick()
        waitFor(book.chapters[2].title, substring = true)
        compose.onNodeWithText("暂停").performClick()
        compose.waitUntil(WAIT_MILLIS) { app.tts.paused }
        compose.onNodeWithText("继续").performClick()
        compose.waitUntil(WAIT_MILLIS) { !app.tts.paused }
        compose.onNodeWithText("停止听书").performScrollTo().performClick()
        compose.waitUntil(WAIT_MILLIS) { !app.tts.stateFlow.value.active }
    }

    @Test fun inScrollModeTheTextFollowsTheSpokenSentence() {
        runBlocking(Dispatchers.IO) { app.preferences.setReadingMode(ReadingMode.SCROLL) }
        try {
            open()
            val text = hasScrollAction() and hasAnyDescendant(hasText(book.chapters[1].text.substring(120, 130), substring = true))
            fun scrolled() = compose.onAllNodes(text).fetchSemanticsNodes().single().config[SemanticsProperties.VerticalScrollAxisRange].value()
            compose.onNodeWithContentDescription("听书").performClick()
            compose.waitForIdle()
            val before = scrolled()
            // the engine's part: it is up, then reports the chapter's sentences done but the last
            shadowOf(app.tts.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
            app.tts.textToSpeech!!.setOnUtteranceProgressListener(null)
            compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); app.tts.queue.isNotEmpty() }
            repeat(app.tts.queue.size - 1) { app.tts.utteranceListener.onDone("") }
            compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); scrolled() > before }
        } finally {
            runBlocking(Dispatchers.IO) { app.preferences.setReadingMode(ReadingMode.PAGED) }
        }
    }

    private fun cached() = runBlocking(Dispatchers.IO) { app.bookRepository.cachedChapterCount("bk1").toInt() }

    @Test fun theCacheMenuCachesTheWholeBookWithItsProgressAndClearsIt() {
        open()
        menu("缓存整本（离线阅读）")
        click("缓存整本")
        waitFor("可离线阅读", substring = true)
        assertEquals(book.chapters.size, cached())
        click("完成")
        menu("缓存整本（离线阅读）")
        click("清除本书缓存")
        compose.waitUntil(WAIT_MILLIS) { cached() == 0 }
    }
}
