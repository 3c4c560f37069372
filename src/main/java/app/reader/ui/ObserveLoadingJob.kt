/*
 * Copies each in-flight value from the sync status into the reader state's loading flag while
 * collection runs.
 */
package app.reader.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.observeLoading(viewModel: ReaderViewModel) {
    val syncStatus = viewModel.database.syncStatus
    val inFlight = syncStatus.inFlight
    inFlight.collect {
        viewModel.state.value = viewModel.state.value.copy(loading = it)
    }
}
