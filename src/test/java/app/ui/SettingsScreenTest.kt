/*
 * Opens settings through the shelf's settings button and checks each section against a local
 * BookServer: the server address check and save, importing and syncing book sources, and the theme
 * choice and offline switch. As on the shelf, seed stores the address and logs in before
 * MainActivity starts. stored() reads the first value of the settings flow, so the assertions see
 * what the repository persisted, not just what the screen shows.
 */
package app.ui

import android.content.Context
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BookServer
import theme.AppTheme
import java.net.URL

/** Settings through MainActivity: the shelf's settings button, then each section against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val server = BookServer(0).start()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Evaluated on every use, so it always reads dependencies.value as it is at that moment.
     */
    private val container get() = (context as ReaderApplication).dependencies.value

    private val seed = object : ExternalResource() {
        override fun before() = runBlocking(Dispatchers.IO) {
            ConnectionManager(context).settingsRepository.setServerUrl(server.baseUrl)
            container.api.login("reader", "reader123")
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(seed).around(compose)

    @After fun stop() = server.stop()

    private fun waitFor(text: String) = compose.waitUntil(WAIT_MILLIS) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Takes the first clickable node with the text and tries to scroll it into view first; a
     * failed scroll is ignored and the click still happens.
     */
    private fun click(text: String) =
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().apply { runCatching { performScrollTo() } }.performClick()

    private fun openSettings() {
        compose.onNodeWithContentDescription("设置").performClick()
        // The address section's button text shows that the settings screen is up.
        waitFor("保存并检查连接")
    }

    /**
     * runBlocking with first() takes one snapshot of the stored settings.
     */
    private fun stored() = runBlocking { container.settingsRepository.settings.first() }

    @Test fun anAddressIsSavedAfterItsCheckAndAnUnreachableOneLeavesTheOldInPlace() {
        openSettings()
        val field = compose.onAllNodes(hasSetTextAction()).onFirst()
        // An address the check cannot reach: the error appears and the stored address is still the
        // seeded baseUrl.
        field.performTextReplacement("127.0.0.1:1")
        click("保存并检查连接")
        waitFor("无法连接服务器，请检查地址与网络")
        assertEquals(server.baseUrl, stored().serverUrl)
        field.performTextReplacement(server.baseUrl.removePrefix("http://"))
        click("保存并检查连接")
        waitFor("连接成功并已保存：${server.baseUrl}")
        waitFor("服务器已连接：${server.baseUrl}")
        assertEquals(server.baseUrl, stored().serverUrl)
    }

    /**
     * The sources file is fetched from the server and handed to the picker: 3 entries are imported
     * and 1 invalid entry is skipped, and the count line changes from 0 to 3. Syncing then
     * succeeds; after the sessions expire, the same action reports the ended login.
     */
    @Test fun aBookSourcesFileIsImportedAndTheServersSourcesSync() {
        openSettings()
        waitFor("已有 0 个书源，用于在手机上直接搜书")
        click("导入书源文件")
        compose.waitForIdle()
        val file = URL("${server.baseUrl}/sites/book-sources.json").readBytes()
        answerFilePicker(compose.activity, "book-sources.json") { file.inputStream() }
        waitFor("已导入 3 个书源（跳过 1 个无效条目）")
        waitFor("已有 3 个书源，用于在手机上直接搜书")
        click("同步书源")
        waitFor("书源已同步")
        // a session that has ended shows in the task bar
        server.expireSessions()
        click("同步书源")
        waitFor("同步书源失败：登录已失效，请重新登录")
    }

    @Test fun theThemeChoiceAndTheOfflineSwitchAreStoredAndApplied() {
        openSettings()
        click("深色")
        // Persistence is checked through stored(); the assertion on the next line separately
        // checks that the screen marks the chosen option as selected.
        compose.waitUntil(WAIT_MILLIS) { stored().appTheme == AppTheme.DARK }
        compose.onAllNodes(hasText("深色") and hasClickAction()).onFirst().assertIsSelected()
        // the switch is reached by its label
        click("离线模式")
        compose.waitUntil(WAIT_MILLIS) { stored().offlineMode }
        // and back (the settings store outlives a test, so both go back to their defaults)
        click("离线模式")
        compose.waitUntil(WAIT_MILLIS) { !stored().offlineMode }
        click("跟随系统")
        compose.waitUntil(WAIT_MILLIS) { stored().appTheme == AppTheme.SYSTEM }
    }
}
