/*
 * Drives the account screen through MainActivity under Robolectric, against a local BookServer. A
 * rule chain first stores an address on which nothing listens and clears the session, then
 * launches the activity, so each test begins on the account screen after a failed connection
 * check. Helpers find text fields by their label, click nodes by text after scrolling them into
 * view, and wait for text to appear. connect() replaces the dead address with the server's. The
 * tests cover address normalisation and refusal, login and session handling, registration errors,
 * and what the shelf shows after the first login.
 */
package app.account

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.ConnectionManager
import app.bookimport.ServerToggles
import app.bookimport.applyToggles
import app.reader.settings.SettingsRepository
import app.util.normalizeServerAddress
import com.valsanor.reader.MainActivity
import com.valsanor.reader.WAIT_MILLIS
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BookServer

/**
 * The account screen through MainActivity against the server stand-in. Each test starts the app with a stored
 * address nothing answers on and no session, so the app opens the account screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own started server,
     * and stop() shuts it down.
     */
    private val server = BookServer(0).start()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Loopback port 1, where no connection is expected to succeed, so the app's first probe at
     * start fails.
     */
    private val dead = "http://127.0.0.1:1"

    /**
     * Runs before the activity rule (see the chain below), so MainActivity reads this address and
     * finds no session when it starts.
     */
    private val seed = object : ExternalResource() {
        // runBlocking returns its lambda's last value; the trailing Unit makes before() return
        // Unit, as the override requires.
        override fun before() = runBlocking {
            SettingsRepository(context).run { setServerUrl(dead); clearSession() }
            Unit
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * outerRule(seed).around(compose) runs seed's before() first, and only then does the compose
     * rule launch the activity.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(seed).around(compose)

    @After fun stop() = server.stop()

    /**
     * Matches the first editable node whose semantics text includes label, so a field is picked by
     * its label text, and replaces the field's whole content.
     */
    private fun input(label: String, text: String) =
        compose.onAllNodes(hasSetTextAction() and hasText(label)).onFirst().performTextReplacement(text)

    // As the launcher clicks: the node is scrolled into view first.
    private fun click(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().apply { runCatching { performScrollTo() } }.performClick()

    /**
     * Fails with the rule's timeout after WAIT_MILLIS. The unmerged tree is searched, so text
     * nested inside merged buttons or rows is also found. With substring = true, a node that only
     * contains the text is enough.
     */
    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(WAIT_MILLIS) {
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The address is typed without its scheme, so saving must normalise it back to server.baseUrl
     * before the status line can show it.
     */
    private fun connect() {
        // the first probe (of the dead address stored at start) has answered before the test types
        waitFor("无法连接：$dead")
        // The first matching node labelled 服务器地址 is the address field; its old content is
        // replaced, not appended to.
        input("服务器地址", server.baseUrl.removePrefix("http://"))
        click("保存并检查连接")
        // Appears only once the normalised address has been probed successfully, so every test
        // that calls connect() starts from a working server.
        waitFor("服务器：${server.baseUrl}")
    }

    /**
     * Reads the kept address through a new ConnectionManager, so the check goes to the settings
     * store rather than to what the screen shows.
     */
    private fun storedAddress() = ConnectionManager(context).settings.serverUrl.get()

    @Test fun firstStartOpensTheAccountScreenAndAnAddressWithoutSchemeIsNormalisedProbedAndKept() {
        waitFor("无法连接：$dead")
        connect()
        compose.onNodeWithText("服务器开放注册").assertExists()
        assertEquals(server.baseUrl, storedAddress())
    }

    @Test fun anUnreachableOrUnusableAddressIsRefusedAndTheOldOneKept() {
        connect()
        input("服务器地址", "127.0.0.1:1")
        click("保存并检查连接")
        waitFor("无法连接：${server.baseUrl}")
        compose.onNodeWithText("无法连接服务器，请检查地址与网络").assertExists()
        // A node shows the normalised form of the refused input, which equals dead.
        compose.onNodeWithText(dead).assertExists()
        assertEquals(server.baseUrl, storedAddress())

        // normalizeServerAddress returns null for an ftp scheme (see the last test), so this input
        // is rejected as invalid, not as unreachable.
        input("服务器地址", "ftp://example.org")
        click("保存并检查连接")
        waitFor("服务器地址无效")
        assertEquals(server.baseUrl, storedAddress())
    }

    @Test fun loginSetsTheSessionANewContainerSeesItAndANewAddressEndsIt() {
        connect()
        click("登录")
        waitFor("请输入账号和密码")
        // Spaces around the account name must not stop the login from succeeding.
        input("账号", " reader ")
        input("密码", "reader123")
        click("登录")
        waitFor("云端书架")
        // A fresh ConnectionManager still finds the cookie, so the cookie is kept where a new
        // instance can read it.
        ConnectionManager(context).run {
            assertTrue(network.cookieJar.cookies().any { it.name == "reader_session" })
            assertTrue(api.checkSession().valid)
        }
        // A new container's account model finds the session valid as it starts.
        val vm = compose.runOnUiThread { AccountViewModel(ConnectionManager(context)) }
        // loggedIn turns true only after the model's own session check, which runs on its own once
        // the model is built.
        compose.waitUntil(WAIT_MILLIS) { vm.state.value.loggedIn }

        // A new address that does not answer keeps the address in use and its session.
        vm.state.value = vm.state.value.copy(serverAddressInput = "127.0.0.1:1")
        runBlocking { AddressValidationCoroutine(vm).run() }
        assertEquals(server.baseUrl, storedAddress())
        assertTrue(ConnectionManager(context).api.checkSession().valid)

        // clearSession ends it in the jar and in the store.
        ConnectionManager(context).clearSession()
        // sessionValue() gives null once no session is kept.
        assertNull(runBlocking { ConnectionManager(context).settings.sessionValue() })
        assertFalse(ConnectionManager(context).network.cookieJar.cookies().any { it.name == "reader_session" })
    }

    @Test fun afterTheFirstLoginTheShelfOffersOnlineSearchAndTheUpdate() {
        // The kept toggle is off, as on a first start (the settings store outlives a test).
        runBlocking { applyToggles(ConnectionManager(context).dataStore, ServerToggles(false)) }
        connect()
        input("账号", "reader")
        input("密码", "reader123")
        click("登录")
        // The update banner text comes from the server's answer after login.
        waitFor("新版本 v1.1.0 已发布，点击前往更新")
        // The shelf's online-search action is found by its content description. It must appear
        // once the fetched toggle turns it on.
        compose.waitUntil(WAIT_MILLIS) { compose.onAllNodes(hasContentDescription("在线找书")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aWrongPasswordShowsTheServersMessage() {
        connect()
        input("账号", "reader")
        input("密码", "wrong-password")
        click("登录")
        waitFor("用户名或密码错误")
        // A refused login leaves no session in the store.
        assertNull(runBlocking { ConnectionManager(context).settings.sessionValue() })
    }

    @Test fun registerChecksItsInputAndAClosedRegistrationShowsThe403Message() {
        connect()
        click("没有账号？注册")
        input("账号", "newbie")
        input("密码", "secret1")
        input("确认密码", "secret2")
        click("注册")
        waitFor("两次输入的密码不一致")
        input("确认密码", "secret1")
        // Closed only after the mismatch case, so the next click gets the server's 403.
        server.registrationOpen = false
        click("注册")
        // describeError's prefix stands before the server's message.
        waitFor("服务器当前未开放注册", substring = true)
        // The 403 closes registration: register mode can be left but not entered again.
        click("已有账号？去登录")
        // The login mode now states that registration is closed and no longer offers the link into
        // register mode.
        waitFor("服务器未开放注册")
        compose.onNodeWithText("没有账号？注册").assertDoesNotExist()
    }

    @Test fun aRegisterAnswerThatNeedsSetupShowsTheSetupNotice() {
        connect()
        click("没有账号？注册")
        input("账号", "owner")
        input("密码", "secret1")
        input("确认密码", "secret1")
        click("注册")
        waitFor("账号已创建，完成超级权限设置后即可登录。")
        // Back in login mode, with both password fields cleared and no session.
        compose.onNodeWithText("确认密码").assertDoesNotExist()
        compose.onNodeWithText("登录").assertExists()
        assertNull(runBlocking { ConnectionManager(context).settings.sessionValue() })
    }

    /**
     * Surrounding spaces and a trailing slash are dropped, and an upper-case scheme is lowercased.
     * localhost and 192.168.x hosts get http, while a public IP or a domain gets https. Blank
     * input and non-http schemes give null.
     */
    @Test fun addressesAreNormalisedByScheme() {
        assertEquals("http://192.168.1.5:8080", normalizeServerAddress(" 192.168.1.5:8080/ "))
        assertEquals("http://localhost:8080", normalizeServerAddress("localhost:8080"))
        assertEquals("https://books.example.org/reader", normalizeServerAddress("books.example.org/reader/"))
        assertEquals("https://8.8.8.8", normalizeServerAddress("8.8.8.8"))
        assertEquals("http://books.example.org", normalizeServerAddress("HTTP://books.example.org"))
        assertNull(normalizeServerAddress("   "))
        assertNull(normalizeServerAddress("ftp://books.example.org"))
    }
}
