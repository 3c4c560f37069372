/*
 * Downloads a release APK, verifies its signature and hands it to the installer, updating uiState
 * at each stage. Download and verification both run on the IO dispatcher. A bad signature deletes
 * the file and returns to Available with a message, and any exception also returns to Available
 * with the view model's error text. updater.apkFile is set only after the signature check passes.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.update.ReleaseInfo

suspend fun CoroutineScope.UpdateDownloadTask(updater: UpdateViewModel, release: ReleaseInfo) {
    val state = updater.uiState
    // Setting progress to null and clearing the texts keeps values from an earlier run from
    // showing while this download starts.
    state.value = state.value.copy(
        step = UpdateStep.Downloading,
        progress = null,
        progressText = "",
        message = "",
    )
    val apkFile = try {
        val downloadedApk = withContext(Dispatchers.IO) { updater.downloadApk(release) }
        val signatureIsValid = withContext(Dispatchers.IO) { updater.verifySignature(downloadedApk) }
        if (!signatureIsValid) {
            // Deleting here means a package that failed verification is not left on disk.
            downloadedApk.delete()
            state.value = state.value.copy(
                step = UpdateStep.Available,
                message = "新版本包签名异常，已停止安装",
            )
            return
        } else {
            updater.apkFile = downloadedApk
            downloadedApk
        }
    } catch (e: Exception) {
        state.value = state.value.copy(
            step = UpdateStep.Available,
            message = updater.errorMessage(e),
        )
        return
    }
    val installer = updater.installer
    try {
        // Without install permission the step still becomes ReadyToInstall with permissionRequired
        // set, and install runs only when permission is already granted.
        val canRequestInstall = installer.context.packageManager
            .canRequestPackageInstalls()
        state.value = state.value.copy(
            step = UpdateStep.ReadyToInstall,
            permissionRequired = !canRequestInstall,
        )
        if (canRequestInstall) {
            installer.install(apkFile)
        }
    } catch (e: Exception) {
        state.value = state.value.copy(
            step = UpdateStep.Available,
            message = updater.errorMessage(e),
        )
    }
}
