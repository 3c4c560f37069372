/*
 * Shows an update banner when a newer release fits this device. The installed version and the
 * latest release are each read on the IO dispatcher through a new UpdateRepository, and any
 * exception leaves the state unchanged.
 */
package app.bookimport

import android.os.Build
import app.update.UpdateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateCheckCoroutine(viewModel: LibraryViewModel) {
    try {
        val currentVersionCode = withContext(Dispatchers.IO) { viewModel.installedVersion() }.second.toLong()
        val release = withContext(Dispatchers.IO) { viewModel.fetchLatestRelease() }
        val deviceSdk = Build.VERSION.SDK_INT
        // A higher version code is not enough on its own: the release's minSdk must also not
        // exceed the device SDK level.
        if (release.versionCode > currentVersionCode && release.minSdk <= deviceSdk) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                updateBanner = "新版本 v${release.versionName} 已发布，点击前往更新",
            )
        }
    } catch (e: Exception) {
        // Update check failures are ignored.
    }
}

/** 书架启动时查一次新版本，有就亮出更新横幅（[LibraryUiState.updateBanner]）。 */
internal suspend fun LibraryViewModel.checkLatestVersion() = updateCheckCoroutine(this)

internal fun LibraryViewModel.installedVersion() = UpdateRepository(container.context, container.api).getCurrentVersion()

internal fun LibraryViewModel.fetchLatestRelease() = UpdateRepository(container.context, container.api).fetchLatestRelease()
