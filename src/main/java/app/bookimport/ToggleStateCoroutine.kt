package app.bookimport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun toggleStateCoroutine(viewModel: LibraryViewModel) {
    // checkEnabled runs on the IO dispatcher, and its result becomes the offline flag.
    val enabled = withContext(Dispatchers.IO) { viewModel.checkEnabled() }
    viewModel.uiState.value = viewModel.uiState.value.copy(offline = enabled)
}
