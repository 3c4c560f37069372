/*
 * Checks for an app update and records the result in the view model's uiState, moving from
 * Checking to UpToDate, Available or Idle. It compares the installed build's timestamp with the
 * fetched release's timestamp. The class wraps the extension for callers that pass a completion
 * argument, which it ignores.
 */
package app.tasks

import android.os.Build
import app.update.ReleaseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The check as the Java coroutine bodies launch it (`new UpdateCheckTask(viewModel, null)`). */
class UpdateCheckTask(private val updater: UpdateViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.UpdateCheckTask(updater)
}

suspend fun CoroutineScope.UpdateCheckTask(updater: UpdateViewModel) {
    val state = updater.uiState
    state.value = state.value.copy(
        step = UpdateStep.Checking,
        message = "",
    )
    try {
        val installedTimestampMillis = updater.installer.installedBuild().timestampMillis
        // The fetch runs on the IO dispatcher, so the network call stays off the caller's thread.
        val latestRelease = withContext(Dispatchers.IO, FetchUpdateInfo(updater, null) as suspend CoroutineScope.() -> ReleaseInfo)
        // Equal timestamps count as current, e.g. installed 1000 and latest 1000 gives UpToDate,
        // while latest 1001 gives Available.
        if (latestRelease.timestampMillis <= installedTimestampMillis) {
            state.value = state.value.copy(
                step = UpdateStep.UpToDate,
                latestRelease = latestRelease,
            )
            return
        }
        state.value = state.value.copy(
            step = UpdateStep.Available,
            latestRelease = latestRelease,
            message = "",
            // The release needs a newer Android version than this device runs
            isIncompatible = latestRelease.minSdk >
                    Build.VERSION.SDK_INT,
        )
    } catch (e: Exception) {
        // Any failure returns the step to Idle with the view model's error text; copy keeps every
        // other field, including an earlier latestRelease.
        state.value = state.value.copy(
            step = UpdateStep.Idle,
            message = updater.errorMessage(e),
        )
    }
}
