/*
 * Checks ReaderViewModel for book bk1 directly: pagination, progress revisions and the
 * session-expired flag. until polls a condition while idling the main looper so that posted work
 * runs. openBk1 stores the URL and logs in, then builds a view model and waits for its first
 * content.
 */
package app.reader

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.reader.settings.ReaderSettings
import app.reader.ui.ReaderViewModel
import com.valsanor.reader.ReaderApplication
import com.valsanor.reader.WAIT_MILLIS
import data.LayoutEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BookServer
import stubs.server.Texts

/** The rules the reader rests on: pages from StaticLayout, progress revisions, an expired session. */
@RunWith(RobolectricTestRunner::class)
class ReaderRulesTest {
    private val server = BookServer(0).start()
    private val app = (ApplicationProvider.getApplicationContext<Context>() as ReaderApplication).dependencies.value

    @After fun stop() = server.stop()

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (!condition()) {
            // Throws IllegalStateException once WAIT_MILLIS has passed without the condition
            // holding.
            check(System.currentTimeMillis() < end) { "condition not met" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openBk1(): ReaderViewModel = runBlocking(Dispatchers.IO) {
        app.settingsRepository.setServerUrl(server.baseUrl)
        app.api.login("reader", "reader123")
    }.let { ReaderViewModel(app, "bk1", LayoutEngine()).also { vm -> until { vm.uiState.value.content.isNotEmpty() } } }

    @Test fun pagesSplitALongChapterAndTogetherCoverItInOrder() {
        val vm = ReaderViewModel(app, "bk1", LayoutEngine())
        val text = Texts.works[0].chapters[0].text
        // Uses a 400 by 600 viewport; pages come back as index ranges into text.
        val pages = vm.paginate(text, ReaderSettings(), 400, 600)
        assertTrue(pages.size > 1)
        assertEquals(0, pages.first().first)
        assertEquals(text.length - 1, pages.last().last)
        // Ranges are contiguous: each page starts one past where the previous one ended.
        pages.zipWithNext().forEach { (a, b) -> assertEquals(a.last + 1, b.first) }
        // Without a measured viewport the chapter is one page.
        assertEquals(listOf(0..text.length - 1), vm.paginate(text, ReaderSettings(), null, null))
    }

    @Test fun aSaveAgainstANewerServerRevisionIsRefusedAndTheNextOneCountsOnFromIt() {
        val vm = openBk1()
        until { vm.lastRevision == 3L }
        // Another device saves chapter 0 at revision 9.
        runBlocking(Dispatchers.IO) { app.bookRepository.saveProgress("bk1", 0, 0, 0, 9) }
        vm.openChapter(2)
        // The view model's save against revision 9 is refused, so it takes up 9 and the server
        // keeps chapter 0.
        until { vm.lastRevision == 9L }
        assertEquals(0, runBlocking(Dispatchers.IO) { app.api.getProgress("bk1") }.chapter)
        vm.openChapter(3)
        // The next save counts on from 9, so the server holds chapter 3 at revision 10.
        until { vm.lastRevision == 10L }
        assertEquals(3, runBlocking(Dispatchers.IO) { app.api.getProgress("bk1") }.chapter)
    }

    @Test fun aSaveWithAnExpiredSessionAsksForLoginAgain() {
        val vm = openBk1()
        server.expireSessions()
        // Opening a chapter saves progress, and that save, made with the expired session, sets
        // sessionExpired.
        vm.openChapter(2)
        until { vm.uiState.value.sessionExpired }
    }
}
