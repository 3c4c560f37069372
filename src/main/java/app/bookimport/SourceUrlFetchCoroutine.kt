package app.bookimport

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun sourceUrlFetchCoroutine(
    client: SnackbarHostState,
    viewModel: LibraryViewModel,
    state: State<LibraryUiState>,
) {
    // A blank import message means there is nothing to show, so no state changes.
    if (state.value.importMessage.isBlank()) return
    client.showSnackbar(state.value.importMessage)
    viewModel.uiState.value = viewModel.uiState.value.copy(importMessage = "")
}
