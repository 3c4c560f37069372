package app.bookimport

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importBookCoroutine(viewModel: LibraryViewModel, book: LibraryUiState) {
    viewModel.uiState.value = viewModel.uiState.value.copy(importing = true)
    try {
        withContext(Dispatchers.IO) { viewModel.importBook(book) }
        val name = book.importTitle
        // On success the sheet closes with its chapters cleared, and a blank title is reported as
        // an unnamed book.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            showImportSheet = false,
            importing = false,
            importChapters = emptyList<Any>(),
            importMessage = "导入成功：${name.ifBlank { "未命名书籍" }}",
        )
        viewModel.refreshShelf()
    } catch (e: Exception) {
        // Failure resets only importing. The sheet and its chapters stay as they were.
        viewModel.uiState.value = viewModel.uiState.value.copy(importing = false, importMessage = viewModel.errorText(e))
    }
}

/** The import as a launch block (ActionReference 4 starts it with the state it confirmed). */
class ImportBookCoroutine(
    private val viewModel: LibraryViewModel,
    private val book: LibraryUiState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importBookCoroutine(viewModel, book)
}
