/*
 * Drives the app update flow through MainActivity against a local BookServer. Robolectric's
 * package manager shadow sets this app's certificate, the certificate parsed from the downloaded
 * archive, and whether installs may be requested. The seed rule logs in before the compose rule
 * launches the activity, so the shelf can show the release banner. Each test calls host() first,
 * then reaches the update screen through that banner. Assertions read the file written under the
 * cache dir's updates folder and the activity starts Robolectric records: a handed-off install,
 * up-to-date and too-new releases, hash and signature refusals, and an install that waits for
 * permission.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.compose.ui.test.hasText
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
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
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BookServer
import stubs.server.Release
import java.io.File

/** The app update through MainActivity: the shelf's banner, the update screen, the download and the installer's intent. */
@RunWith(RobolectricTestRunner::class)
class UpdateScreenTest {
    private val server = BookServer(0).start()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Only equality with the archive's signature matters here; the bytes themselves carry no
     * meaning.
     */
    private val cert = Signature(byteArrayOf(7, 7, 7))
    /**
     * A getter, so the path follows each test's new context and cache dir.
     */
    private val apk: File get() = File(context.cacheDir, "updates/reader-v1.1.0.apk")

    // The host's part: this app's signing certificate, what its parser reads from the downloaded
    // package, and whether this app may ask to install packages.
    private fun host(archiveCert: Signature = cert, canInstall: Boolean = true) {
        val pm = shadowOf(context.packageManager)
        // This app's own record is given the same certificate that host() hands the archive by
        // default.
        pm.getInternalMutablePackageInfo(context.packageName).apply { signatures = arrayOf(cert); lastUpdateTime = 1_780_000_000_000L }
        // The archive info is keyed by the exact path the download is written to, so the app's
        // check parses this entry.
        pm.setPackageArchiveInfo(apk.absolutePath, PackageInfo().apply { packageName = context.packageName; signatures = arrayOf(archiveCert) })
        pm.setCanRequestPackageInstalls(canInstall)
    }

    private val seed = object : ExternalResource() {
        override fun before() = runBlocking(Dispatchers.IO) {
            ConnectionManager(context).settingsRepository.setServerUrl(server.baseUrl)
            (context as ReaderApplication).dependencies.value.api.login("reader", "reader123")
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The outer rule runs first: the server URL and login are stored before the activity starts
     * and checks for a release.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(seed).around(compose)

    @After fun stop() = server.stop()

    // Each test gets a new data dir, while FileProvider keeps the roots it first resolved for as
    // long as its class lives (a device's cache dir never moves).
    @Before fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Matching is exact unless substring is asked for, and the unmerged tree also finds text
     * inside merged nodes.
     */
    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(WAIT_MILLIS) {
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()

    private fun openUpdateScreen() {
        waitFor("新版本 v1.1.0 已发布，点击前往更新")
        click("新版本 v1.1.0 已发布，点击前往更新")
        // The screen's heading shows the new version with its code, and the line after shows the
        // installed version.
        waitFor("发现新版本 v1.1.0（2）")
        compose.onAllNodes(hasText("当前版本 v1.0.0（1）")).onFirst().assertExists()
    }

    @Test fun anAvailableReleaseIsDownloadedInRangesVerifiedAndHandedToTheInstaller() {
        host()
        openUpdateScreen()
        click("下载并安装")
        waitFor("安装包已交给系统安装器")
        val intent = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The saved file must equal the release's bytes in full.
        assertEquals(server.release.apk.toList(), apk.readBytes().toList())
        // the range parts are gone, only the package stays
        assertEquals(listOf(apk.name), apk.parentFile!!.list()!!.toList())
    }

    @Test fun aNewCheckFindsTheAppUpToDateOrTheReleaseTooNewForThisAndroid() {
        host()
        openUpdateScreen()
        // Releases replaced mid-test take effect on the next check, because each click asks the
        // server again.
        server.release = Release.of("1.0.0", 1, 1_770_000_000_000L)
        click("检查更新")
        waitFor("已是最新版本")
        // Robolectric's SDK is below 99, so the screen explains why and offers no download button.
        server.release = Release.of("2.0.0", 3, 1_790_000_000_000L, minSdk = 99)
        click("检查更新")
        waitFor("新版本需要 Android API 99 以上，本机无法安装")
        compose.onAllNodes(hasText("下载并安装")).fetchSemanticsNodes().let { assertEquals(0, it.size) }
    }

    @Test fun aPackageWhoseHashOrCertificateDoesNotMatchIsRefusedAndDeleted() {
        host(archiveCert = Signature(byteArrayOf(9)))
        openUpdateScreen()
        // republished under the same version with other bytes after the check
        server.release = Release("1.1.0", 2, 1_790_000_000_000L, 26, ByteArray(1000) { 1 })
        click("下载并安装")
        waitFor("新版本包校验失败（SHA-256 不一致），已停止安装")
        assertFalse(apk.exists())
        // checked again, the hash matches but the certificate is not this app's
        click("检查更新")
        waitFor("发现新版本 v1.1.0（2）")
        click("下载并安装")
        waitFor("新版本包签名异常，已停止安装")
        assertFalse(apk.exists())
        // Neither refusal may start the installer.
        assertNull(shadowOf(compose.activity.application).nextStartedActivity)
    }

    @Test fun withoutInstallPermissionTheVerifiedPackageWaitsForItAndIsInstalledOnTheWayBack() {
        host(canInstall = false)
        openUpdateScreen()
        click("下载并安装")
        waitFor("去允许安装")
        assertNull(shadowOf(compose.activity.application).nextStartedActivity)
        // granted in the system's screen, then back in the app
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // Cycling through STARTED back to RESUMED acts as the return from the system's screen; the
        // app retries the pending install on resume.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(compose.activity.application).nextStartedActivity.action)
    }
}
