/*
 * Base for Compose tests of MainActivity. Each instance starts a BookServer, and the rule chain
 * runs seed first, storing the server URL and logging in, before the compose rule launches the
 * activity. waitFor and click are the shared ways to find and press text.
 */
package app.reader

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import com.valsanor.reader.MainActivity
import com.valsanor.reader.ReaderApplication
import com.valsanor.reader.WAIT_MILLIS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import stubs.server.BookServer
import stubs.server.Texts

/** MainActivity against the stand-in, signed in as the seeded reader: the start of the reader's tests. */
abstract class ReaderHostTest {
    protected val server = BookServer(0).start()
    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    protected val app get() = (context as ReaderApplication).dependencies.value
    internal val book = Texts.works[0]

    private val seed = object : ExternalResource() {
        // Blocks the test thread while the calls run on Dispatchers.IO. The URL is stored through
        // a new ConnectionManager, while the login goes through the application's api.
        override fun before() = runBlocking(Dispatchers.IO) {
            ConnectionManager(context).settingsRepository.setServerUrl(server.baseUrl)
            app.api.login("reader", "reader123")
        }
    }
    protected val compose = createAndroidComposeRule<MainActivity>()

    /**
     * seed is the outer rule, so sign-in is done before the activity starts.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(seed).around(compose)

    @After fun stop() = server.stop()

    /**
     * Polls the unmerged tree, so text in nodes merged into a parent still counts.
     */
    protected fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(WAIT_MILLIS) {
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    protected fun click(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
}
