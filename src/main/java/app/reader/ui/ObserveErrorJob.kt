/*
 * Turns each error the sync status emits into a message and stores it in the reader state.
 */
package app.reader.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.observeError(viewModel: ReaderViewModel) {
    val syncStatus = viewModel.database.syncStatus
    syncStatus.errors.collect { it ->
        viewModel.state.value = viewModel.state.value.copy(error = viewModel.errorMessage(it))
    }
}
