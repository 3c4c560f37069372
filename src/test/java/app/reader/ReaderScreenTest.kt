package app.reader

import android.content.Context
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import com.valsanor.reader.MainActivity
import com.valsanor.reader.ReaderApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BookServer
import stubs.server.Texts

/** Reading a book (J8) and its table of contents (J9) through MainActivity against the stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ReaderScreenTest {
    private val server = BookServer(0).start()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val app get() = (context as ReaderApplication).dependencies.value
    private val book = Texts.works[0]

    private val seed = object : ExternalResource() {
        override fun before() = runBlocking(Dispatchers.IO) {
            ConnectionManager(context).settingsRepository.setServerUrl(server.baseUrl)
            app.api.login("reader", "reader123")
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(seed).around(compose)

    @After fun stop() = server.stop()

    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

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

    @Test fun theNextChapterOpensAndPagesTurnBySwipeAndVolumeKeys() {
        open()
        waitFor(book.chapters[1].title, substring = true)
        click("下一章")
        waitFor(book.chapters[2].title + "  1/", substring = true)
        compose.onAllNodes(hasText(book.chapters[2].text.substring(0, 10), substring = true)).onFirst().performTouchInput { swipeLeft() }
        waitFor(book.chapters[2].title + "  2/", substring = true)
        // Volume keys turn pages too (paging by volume key is on by default).
        compose.onRoot().performKeyInput { pressKey(Key.VolumeDown) }
        waitFor(book.chapters[2].title + "  3/", substring = true)
        compose.onRoot().performKeyInput { pressKey(Key.VolumeUp) }
        waitFor(book.chapters[2].title + "  2/", substring = true)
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
        compose.waitUntil(10_000) { compose.waitForIdle(); serverProgress().chapter == 2 }
        assertTrue(serverProgress().revision > 2)
        compose.onNodeWithContentDescription("返回").performClick()
        open()
        waitFor(book.chapters[2].text.substring(0, 10), substring = true)
    }
}
