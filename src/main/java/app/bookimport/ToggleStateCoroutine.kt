package app.bookimport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun toggleStateCoroutine(viewModel: LibraryViewModel) {
    // The connectivity check runs on the IO dispatcher, and its result becomes the offline flag.
    val enabled = withContext(Dispatchers.IO, ConnectivityCheck(viewModel, null) as suspend CoroutineScope.() -> Boolean)
    viewModel.uiState.value = viewModel.uiState.value.copy(isOffline = enabled)
}
