/*
 * Drives MainActivity's bookshelf through Compose finders against a local BookServer: listing and
 * filtering, opening a book, the offline fallback, session expiry, TXT import and online search.
 * The seed rule runs before the activity rule, storing the server address and logging in, so the
 * app's first shelf load already has both. waitFor and gone poll the semantics tree until a text
 * appears or vanishes, and search types into the first editable field. The server is stopped after
 * every test.
 */
package app.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import com.valsanor.reader.MainActivity
import com.valsanor.reader.ReaderApplication
import com.valsanor.reader.WAIT_MILLIS
import com.valsanor.reader.answerFilePicker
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
import org.robolectric.Shadows.shadowOf
import stubs.server.BookServer
import java.net.URL
import java.time.Duration

/** The bookshelf and TXT import through MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookshelfScreenTest {
    /**
     * Built and started when the test instance is constructed, before any rule runs, so seed can
     * already read its baseUrl.
     */
    private val server = BookServer(0).start()
    /**
     * A getter, so each use asks ApplicationProvider for the context again.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private var expired = false

    // The app's own address setting and a session in the app's container, before the activity starts.
    private val seed = object : ExternalResource() {
        // runBlocking on Dispatchers.IO does the settings write and the login call on an IO thread
        // and returns only when both are done, before the activity rule launches MainActivity.
        override fun before() = runBlocking(Dispatchers.IO) {
            ConnectionManager(context).settingsRepository.setServerUrl(server.baseUrl)
            (context as ReaderApplication).dependencies.value.api.login("reader", "reader123")
            if (expired) server.expireSessions()
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * outerRule(seed).around(compose) puts seed's before() ahead of the activity launch; swapping
     * them would start the app without an address or session.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(seed).around(compose)

    @After fun stop() = server.stop()

    /**
     * Passes once at least one node in the unmerged tree carries exactly this text; waitUntil
     * throws once WAIT_MILLIS has gone by.
     */
    private fun waitFor(text: String) = compose.waitUntil(WAIT_MILLIS) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The reverse of waitFor: passes once no node carries the text, which is how a filter or a
     * screen change is seen to take effect.
     */
    private fun gone(text: String) = compose.waitUntil(WAIT_MILLIS) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    /**
     * Relies on the shelf's query box being the first node that accepts text;
     * performTextReplacement replaces the whole query instead of appending to it.
     */
    private fun search(query: String) = compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(query)

    /**
     * The click and waitForIdle leave the app's OpenDocument request pending, so answerFilePicker
     * has a started activity to answer. Without the wait it can fail with "no file picker is
     * open".
     */
    private fun pick(name: String, bytes: ByteArray) {
        compose.onNodeWithContentDescription("导入 txt").performClick()
        compose.waitForIdle()
        answerFilePicker(compose.activity, name) { bytes.inputStream() }
    }

    /**
     * All three titles belong to the seeded user's shelf; "雾港" matches only one of them, and a
     * query matching none shows the empty-result message.
     */
    @Test fun theShelfListsTheUsersBooksAndAQueryFiltersThem() {
        waitFor("青石巷的灯")
        compose.onNodeWithText("雾港来信").assertExists()
        compose.onNodeWithText("山城旧事").assertExists()
        search("雾港")
        gone("青石巷的灯")
        compose.onNodeWithText("雾港来信").assertExists()
        search("没有这本")
        waitFor("没有匹配的书")
    }

    @Test fun openingABookGoesToItsReaderRoute() {
        waitFor("雾港来信")
        compose.onNodeWithText("雾港来信").performClick()
        // The search placeholder vanishing shows the shelf has left the screen, so the following
        // waitFor on the title can only match the reader.
        gone("搜索书架中的书名或作者")
        // The reader shows the book's title once it has loaded the book.
        waitFor("雾港来信")
    }

    /**
     * With the server stopped, the reload triggered by the search cannot connect; the cached shelf
     * is still filtered by the query, and the offline banner appears.
     */
    @Test fun withTheServerStoppedTheCachedShelfShowsWithTheOfflineBanner() {
        waitFor("青石巷的灯")
        server.stop()
        search("山城")
        waitFor("离线模式：连接不上服务器，显示的是本地快照；已缓存的书照常可读")
        compose.onNodeWithText("山城旧事").assertExists()
        compose.onNodeWithText("青石巷的灯").assertDoesNotExist()
    }

    @Test fun anExpiredSessionOpensTheLoginScreen() {
        waitFor("青石巷的灯")
        server.expireSessions()
        search("灯")
        // The shelf's 401 leads to the account screen.
        waitFor("保存并检查连接")
        // There the session shows as ended; signing in brings the shelf back, loaded again.
        compose.waitUntil(WAIT_MILLIS) { compose.onAllNodes(hasSetTextAction() and hasText("账号")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction() and hasText("账号")).onFirst().performTextReplacement("reader")
        compose.onAllNodes(hasSetTextAction() and hasText("密码")).onFirst().performTextReplacement("reader123")
        // The scroll may fail, for example when no scrollable parent holds the button; runCatching
        // lets the click go ahead anyway.
        compose.onAllNodes(hasText("登录") and hasClickAction()).onFirst().apply { runCatching { performScrollTo() } }.performClick()
        waitFor("青石巷的灯")
    }

    @Test fun gbkAndUtf8TxtFilesAreSplitImportedAndShownOnTheShelf() {
        waitFor("青石巷的灯")
        // The book is listed as 灯下集, so the 《》 and the .txt extension are stripped from the file
        // name. The preview counts 2 chapters before anything is uploaded.
        pick("《灯下集》.txt", "第一章 起风\n风从巷口来。\n第二章 落雨\n雨下了一夜。".toByteArray(charset("GBK")))
        waitFor("已在手机上解析出 2 章，确认后上传到服务器。")
        compose.onNodeWithText("第二章 落雨").assertExists()
        compose.onAllNodes(hasText("作者（可选）") and hasSetTextAction()).onFirst().performTextReplacement("佚名")
        compose.onAllNodes(hasText("确认导入") and hasClickAction()).onFirst().performClick()
        waitFor("灯下集")
        waitFor("导入成功：灯下集")

        // Plain UTF-8 bytes without an author: a 序章 preface and a heading with an Arabic numeral
        // still give 2 chapters.
        pick("海边.txt", "序章\n潮声。\n第1章 出海\n船走了。".toByteArray())
        waitFor("已在手机上解析出 2 章，确认后上传到服务器。")
        compose.onNodeWithText("第1章 出海").assertExists()
        compose.onAllNodes(hasText("确认导入") and hasClickAction()).onFirst().performClick()
        waitFor("海边")
    }

    @Test fun anEmptyFileIsRefusedWithItsMessage() {
        waitFor("青石巷的灯")
        // Zero bytes give blank text, which splitChapters turns into no chapters, so the dialog
        // shows its error and offers no confirm button.
        pick("空.txt", ByteArray(0))
        waitFor("没有解析出任何章节")
        compose.onNodeWithText("确认导入").assertDoesNotExist()
    }

    // The search dialog polls its task every 1.5 s on the main looper, so its waits move the looper's clock on.
    private fun poll(text: String) = compose.waitUntil(WAIT_MILLIS) {
        // Each pass of waitUntil moves the looper 300 ms on, so the dialog's 1.5 s poll fires
        // after a few passes. substring = true lets the status line carry more words than the
        // expected phrase.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for both the shelf and the online search button before clicking, then types the title
     * into the field labelled 书名; the caller picks the mode and the search button.
     */
    private fun openSearch(title: String) {
        waitFor("青石巷的灯")
        compose.waitUntil(WAIT_MILLIS) { compose.onAllNodes(hasContentDescription("在线找书")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("在线找书").performClick()
        compose.onAllNodes(hasSetTextAction() and hasText("书名")).onFirst().performTextReplacement(title)
    }

    @Test fun theSearchDialogFindsABookOnTheServerAndImportsIt() {
        openSearch("星河渡口")
        compose.onAllNodes(hasText("搜索书源") and hasClickAction()).onFirst().performClick()
        // The status reports how many candidates the server found and that their chapter
        // information was checked; importing the first candidate then reports success.
        poll("2 个候选 · 已检查章节信息")
        compose.onAllNodes(hasText("导入到书架") and hasClickAction()).onFirst().performClick()
        poll("导入成功：星河渡口")
    }

    @Test fun theSearchDialogFindsABookInTheDevicesSources() {
        runBlocking(Dispatchers.IO) {
            (context as ReaderApplication).dependencies.value.sourceRepository.importSources(URL("${server.baseUrl}/sites/book-sources.json").readText())
        }
        openSearch("星河渡口")
        compose.onAllNodes(hasText("本机书源") and hasClickAction()).onFirst().performClick()
        // The search button follows the mode (a server search would list no device hits).
        compose.onAllNodes(hasText("本机搜索") and hasClickAction()).onFirst().performClick()
        poll("点击加入书架")
        // A device hit is matched by its source's name as a substring of the row text.
        compose.onAllNodes(hasText("书海文库", substring = true), useUnmergedTree = true).onFirst().performClick()
        poll("已加入书架（离线可读）")
        // On the shelf once the dialog closes, listed only under a filter it matches; it opens at its
        // first chapter, read from the source site.
        compose.onAllNodes(hasContentDescription("关闭")).onLast().performClick()
        waitFor("星河渡口")
        search("山城")
        gone("星河渡口")
        search("星河")
        waitFor("星河渡口")
        compose.onNodeWithText("星河渡口").performClick()
        poll("老钟在这个渡口撑了四十年船")
        // Checks the exact request line BookServer logged, so any change to the chapter URL path
        // makes this assertion fail.
        assertTrue("GET /sites/shuhai/api/book/39/chapter/1" in server.requests)
    }
}
