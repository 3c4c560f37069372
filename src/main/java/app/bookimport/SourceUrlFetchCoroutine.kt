package app.bookimport

import app.concurrent.MutableStateHolder

internal suspend fun sourceUrlFetchCoroutine(
    client: BookImportClient,
    viewModel: LibraryViewModel,
    state: MutableStateHolder<BookInfo>,
) {
    // A blank import message means there is nothing to fetch, so no state changes.
    if (state.value.importMessage.isBlank()) return
    client.fetch(state.value.importMessage)
    viewModel.uiState.value = viewModel.uiState.value.copy(importMessage = "")
}
