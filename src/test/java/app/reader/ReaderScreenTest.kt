package app.reader

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeUp
import com.valsanor.reader.MainActivity
import com.valsanor.reader.WAIT_MILLIS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reader.ReadingMode

/** Reading a book and its table of contents through MainActivity against the stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ReaderScreenTest : ReaderHostTest() {
    private fun open() {
        waitFor(book.title)
        click(book.title)
    }

    private fun serverProgress() = runBlocking(Dispatchers.IO) { app.api.getProgress("bk1") }

    @Test fun openingABookShowsTheChapterAndPageWhereReadingStopped() {
        // The server holds chapter 1 at offset 120 for this book.
        open()
        val chapter = book.chapters[1]
        waitFor(chapter.title, substring = true)
        waitFor(chapter.text.substring(120, 130), substring = true)
    }

    @Test fun withDirectFetchOnAChapterComesFromTheSourceSiteAndOffFromTheServerAlone() {
        // 端侧直取 is on by default: the chapter's direct plan, then the source site's page; so are
        // the next two chapters prefetched (the last is chapter 3, page 4).
        open()
        waitFor(book.chapters[1].text.substring(120, 130), substring = true)
        val direct = listOf("GET /api/books/bk1/chapters/1/direct", "GET /sites/molin/book/101/2.html", "GET /sites/molin/book/101/4.html")
        compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); server.requests.containsAll(direct) }
        runBlocking(Dispatchers.IO) { app.preferences.setDirectFetch(false) }
        try {
            server.requests.clear()
            compose.onNodeWithContentDescription("目录").performClick()
            click(book.chapters[0].title)
            waitFor(book.chapters[0].text.substring(0, 10), substring = true)
            assertTrue("GET /api/books/bk1/chapters/0" in server.requests)
            assertTrue(server.requests.none { it.endsWith("/direct") || it.contains("/sites/") })
        } finally {
            runBlocking(Dispatchers.IO) { app.preferences.setDirectFetch(true) }
        }
    }

    @Test fun theNextChapterOpensAndPagesTurnBySwipeAndVolumeKeys() {
        open()
        waitFor(book.chapters[1].title, substring = true)
        click("下一章")
        waitFor(book.chapters[2].title + "  1/", substring = true)
        // Swiped across the screen's middle (the pager): the page's text is only as wide as its
        // glyphs, which Robolectric draws about a pixel wide.
        waitFor(book.chapters[2].text.substring(0, 10), substring = true)
        compose.onRoot().performTouchInput { swipeLeft() }
        waitFor(book.chapters[2].title + "  2/", substring = true)
        // Volume keys turn pages too (paging by volume key is on by default).
        compose.onRoot().performKeyInput { pressKey(Key.VolumeDown) }
        waitFor(book.chapters[2].title + "  3/", substring = true)
        compose.onRoot().performKeyInput { pressKey(Key.VolumeUp) }
        waitFor(book.chapters[2].title + "  2/", substring = true)
        // A tap on the page hides the top bar and the footer; a second shows them.
        compose.onRoot().performTouchInput { click() }
        compose.waitUntil(WAIT_MILLIS) { compose.onAllNodes(hasText("下一章") or hasContentDescription("目录")).fetchSemanticsNodes().isEmpty() }
        compose.onRoot().performTouchInput { click() }
        waitFor("下一章")
        compose.onNodeWithContentDescription("目录").assertExists()
    }

    @Test fun everyLineLaidOutOnAPageIsShownOnIt() {
        open()
        // The footer's "title  page/count" of the open chapter, and the page's text (the only long text showing).
        fun shown() = compose.onAllNodes(hasText(book.chapters[1].title + "  ", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .firstNotNullOfOrNull { Regex("  (\\d+)/(\\d+)").find(it.config[SemanticsProperties.Text].joinToString()) }
        val pageText = SemanticsMatcher("a page's text") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().sumOf { it.length } > 50 }
        compose.waitUntil(WAIT_MILLIS) { shown() != null }
        while (true) {
            val (page, count) = shown()!!.destructured
            for (node in compose.onAllNodes(pageText, useUnmergedTree = true).fetchSemanticsNodes()) {
                val layout = ArrayList<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
                assertFalse("page $page/$count is cut off at its foot", layout.didOverflowHeight)
            }
            if (page == count) break
            compose.onRoot().performKeyInput { pressKey(Key.VolumeDown) }
            compose.waitUntil(WAIT_MILLIS) { shown()?.groupValues?.get(1) != page }
        }
    }

    @Test fun aSaveWithAnExpiredSessionOpensTheAccountScreen() {
        open()
        waitFor(book.chapters[1].title, substring = true)
        // the next chapter prefetched from its source site before the session ends, so it opens and its progress is saved
        compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); "GET /sites/molin/book/101/3.html" in server.requests }
        server.expireSessions()
        click("下一章")
        waitFor("保存并检查连接")
    }

    @Test fun aChapterPickedInTheTableOfContentsOpens() {
        open()
        waitFor(book.chapters[1].title, substring = true)
        compose.onNodeWithContentDescription("目录").performClick()
        waitFor(book.chapters[3].title)
        click(book.chapters[3].title)
        waitFor(book.chapters[3].text.substring(0, 10), substring = true)
    }

    @Test fun progressIsSavedOnTheServerAndResumedOnReopening() {
        open()
        waitFor(book.chapters[1].title, substring = true)
        click("下一章")
        waitFor(book.chapters[2].text.substring(0, 10), substring = true)
        // The seeded revision is 2: the reader counts on from the revision it loaded.
        compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); serverProgress().chapter == 2 }
        assertTrue(serverProgress().revision > 2)
        compose.onNodeWithContentDescription("返回").performClick()
        open()
        waitFor(book.chapters[2].text.substring(0, 10), substring = true)
    }

    @Test fun inScrollModeTheChapterScrollsAndItsEndOffersTheNextChapter() {
        runBlocking(Dispatchers.IO) { app.preferences.setReadingMode(ReadingMode.SCROLL) }
        try {
            open()
            waitFor(book.chapters[1].text.substring(120, 130), substring = true)
            // Scrolled to the end, the chapter offers the next one ("下一章 ›" under the text).
            compose.waitUntil(WAIT_MILLIS) {
                compose.onRoot().performTouchInput { swipeUp(startY = centerY + 100, endY = centerY - 100) }
                compose.onAllNodes(hasText("下一章 ›")).fetchSemanticsNodes().isNotEmpty()
            }
            click("下一章 ›")
            waitFor(book.chapters[2].text.substring(0, 10), substring = true)
            compose.waitUntil(WAIT_MILLIS) { compose.waitForIdle(); serverProgress().chapter == 2 }
        } finally {
            // The store outlives the test: paged mode is set back.
            runBlocking(Dispatchers.IO) { app.preferences.setReadingMode(ReadingMode.PAGED) }
        }
    }
}
