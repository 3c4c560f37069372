package app.reader

import android.content.Context
import android.os.Looper
import com.valsanor.reader.WAIT_MILLIS
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ConnectionManager
import app.api.dto.ImportBody
import app.account.ReaderScreen
import app.reader.ui.CandidateUi
import app.reader.ui.ReaderViewModel
import app.reader.ui.ReaderViewModelFactory
import com.valsanor.reader.ReaderApplication
import data.LayoutEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BookServer
import stubs.server.Texts

/** The reader's source jobs (fix a chapter, switch source, offline cache) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SourceJobsTest {
    // One source more each poll, so the search shows its progress.
    private val server = BookServer(0).apply { taskStepMillis = 600_000 }.start()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val app get() = (context as ReaderApplication).dependencies.value
    private val book = Texts.works[0]

    private val seed = object : ExternalResource() {
        override fun before() = runBlocking(Dispatchers.IO) {
            ConnectionManager(context).settingsRepository.setServerUrl(server.baseUrl)
            app.api.login("reader", "reader123")
        }
    }
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(seed).around(compose)

    @After fun stop() = server.stop()

    /** The reader of bk1 as ReaderViewModelFactory builds it, shown by the reader host. */
    private fun open(): ReaderViewModel {
        lateinit var vm: ReaderViewModel
        compose.setContent {
            vm = viewModel(factory = ReaderViewModelFactory(app, "bk1", LayoutEngine()))
            ReaderScreen(vm, {}, {})
        }
        until { vm.uiState.value.content.isNotEmpty() }
        return vm
    }

    /** Waits with the main looper's clock running, so the polls' delays pass. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(WAIT_MILLIS) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.waitForIdle()
        condition()
    }

    private fun waitFor(text: String) = until {
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun candidates(vm: ReaderViewModel) = vm.uiState.value.candidates.map { it as CandidateUi }

    @Test fun theSourceSheetListsCandidatesWithProgressAndSwitchingReloadsTheBookFromTheNewSource() {
        val vm = open()
        vm.toggleSourceSheet()
        waitFor("正在扫描候选书源")
        // The task's progress reaches the sheet's state poll by poll; its candidates show once it ends.
        until { vm.uiState.value.sourceProgressMessage.startsWith("正在检查书源") }
        assertTrue(candidates(vm).isEmpty())
        waitFor("sites/yunge/book/2201")
        waitFor("（当前源）")
        // Once the search ends the phone measures each candidate; the server takes the report.
        until { candidates(vm).size == 3 && candidates(vm).all { it.latencyMs != null } }
        assertTrue(candidates(vm).all { it.latencyMs!! >= 0 })
        compose.onAllNodes(hasText("sites/yunge/book/2201", substring = true) and hasClickAction()).onFirst().performClick()
        // The new source site's page (端侧直取) has its paragraphs a blank line apart.
        until { !vm.uiState.value.showSourceSheet && vm.uiState.value.content.replace("\n\n", "\n") == Texts.garble(book.chapters[1], 1).text }
    }

    @Test fun withDirectFetchOnThePhoneValidatesEachCandidateItselfOverTheServersPlanRules() {
        runBlocking(Dispatchers.IO) { app.settingsRepository.setDirectFetch(true) }
        val vm = open()
        vm.toggleSourceSheet()
        // The server leaves validation to the app; the phone scrapes each source's catalogue and two
        // sample chapters by the plan's rules.
        until { candidates(vm).size == 3 && candidates(vm).all { it.localChapters != null } }
        val bySource = candidates(vm).associateBy { it.candidate.sourceId }
        assertTrue(candidates(vm).all { it.candidate.appValidation && !it.candidate.verified })
        assertEquals(listOf(4, 4, 3), listOf("molin", "yunge", "shuhai").map { bySource.getValue(it).localChapters })
        // 云阁's pages carry scrambled text and watermark lines.
        assertEquals(listOf(false, true, false), listOf("molin", "yunge", "shuhai").map { bySource.getValue(it).localAntiPiracy })
        assertTrue(bySource.getValue("yunge").localWarning!!.isNotBlank())
        waitFor("端侧实测 4 章")
        waitFor("防盗版假章节（非真实正文）")
    }

    /** Binds bk1 on the server to another source's copy, as a switch elsewhere would. */
    private fun bindTo(sourceId: String, bookUrl: String) = runBlocking(Dispatchers.IO) {
        val body = ImportBody("""{"sourceId":"$sourceId","bookUrl":"$bookUrl"}""", 2)
        app.api.client.newCall(app.api.buildPostRequest("/api/books/bk1/switch-source", body)).execute().close()
    }

    private fun click(text: String) = compose.onAllNodes(hasText(text, substring = true) and hasClickAction()).onFirst().performClick()

    @Test fun anAntiPiracyChapterIsDetectedAndATextFromAnotherSourceReplacesIt() {
        bindTo("yunge", "2201")
        val vm = open()
        until { vm.uiState.value.antiPiracy }
        click("从其他书源修复")
        waitFor("墨林书屋（")
        click("墨林书屋（")
        val chapter = book.chapters[1]
        until { vm.uiState.value.content == chapter.text && !vm.uiState.value.antiPiracy && !vm.uiState.value.showFixChapter }
        assertEquals("墨林书屋（${chapter.title}）", vm.uiState.value.fixAppliedFrom)
        // The fixed text is kept as the chapter's stored copy.
        assertEquals(chapter.text, runBlocking(Dispatchers.IO) { app.bookRepository.getChapterContent("bk1", 1) })
    }

    private fun cached(bookId: String) = runBlocking(Dispatchers.IO) { app.bookRepository.cachedChapterCount(bookId).toInt() }

    @Test fun cachingTheWholeBookFillsTheDatabaseWithProgressAndClearingEmptiesIt() {
        val vm = open()
        // The chapter opened and the two prefetched after it are stored before the run starts.
        until { cached("bk1") == 3 }
        vm.startWholeBookCache()
        waitFor("缓存整本")
        until { vm.overlayState.value?.finished == true }
        val progress = vm.overlayState.value!!
        assertEquals(progress.total, progress.done)
        assertEquals(book.chapters.size, cached("bk1"))
        waitFor("可离线阅读")
        click("完成")
        until { vm.overlayState.value == null }
        vm.clearBookCache()
        until { cached("bk1") == 0 }
    }

    @Test fun pruningRemovesOnlyThisBooksChaptersCachedBeforeTheCutoff() {
        runBlocking(Dispatchers.IO) { app.bookRepository.getChapterContent("bk3", 0) }
        val vm = open()
        // The chapter opened and the two prefetched after it, the prefetch done.
        until { cached("bk1") == 3 && vm.prefetching.isEmpty() }
        vm.pruneOldChapters(0)
        compose.waitForIdle()
        assertEquals(3, cached("bk1"))
        vm.pruneOldChapters(System.currentTimeMillis() + 1_000)
        until { cached("bk1") == 0 }
        assertEquals(1, cached("bk3"))
    }
}
