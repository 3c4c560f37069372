package app.bookimport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importBookCoroutine(viewModel: LibraryViewModel, book: BookInfo) {
    viewModel.uiState.value = viewModel.uiState.value.copy(importing = true)
    try {
        withContext(Dispatchers.IO) { viewModel.importBook(book) }
        val name = book.title
        // On success the search results are cleared, and a blank title is reported as an unnamed
        // book.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            searching = false,
            importing = false,
            searchResults = emptyList(),
            importMessage = "导入成功：${name.ifBlank { "未命名书籍" }}",
        )
        viewModel.refreshShelf()
    } catch (e: Exception) {
        // Failure resets only importing. The search results and the searching flag stay as they
        // were.
        viewModel.uiState.value = viewModel.uiState.value.copy(importing = false, importMessage = viewModel.errorText(e))
    }
}
