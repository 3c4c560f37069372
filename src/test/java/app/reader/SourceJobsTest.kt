package app.reader

import android.content.Context
import android.os.Looper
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
import app.account.ReaderScreen
import app.reader.ui.CandidateUi
import app.reader.ui.ReaderViewModel
import app.reader.ui.ReaderViewModelFactory
import com.valsanor.reader.ReaderApplication
import data.LayoutEngine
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

/** The reader's source jobs (J12 fix a chapter, J13 switch source, J14 offline cache) against the stand-in. */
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
    private fun until(condition: () -> Boolean) = compose.waitUntil(15_000) {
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
        // The task's progress reaches the sheet's state poll by poll.
        until { vm.uiState.value.sourceProgressMessage.startsWith("正在检查书源") }
        waitFor("sites/yunge/book/2201")
        waitFor("（当前源）")
        // Once the search ends the phone measures each candidate; the server takes the report.
        until { candidates(vm).size == 3 && candidates(vm).all { it.latencyMs != null } }
        assertTrue(candidates(vm).all { it.latencyMs!! >= 0 })
        compose.onAllNodes(hasText("sites/yunge/book/2201", substring = true) and hasClickAction()).onFirst().performClick()
        until { !vm.uiState.value.showSourceSheet && vm.uiState.value.content == Texts.garble(book.chapters[1], 1).text }
    }
}
