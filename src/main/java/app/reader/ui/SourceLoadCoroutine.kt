package app.reader.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SourceLoadCoroutine(
    private val viewModel: ReaderViewModel,
    private val expectedVersion: Int,
    private val startIndex: Int,
    private val sourceUrl: String
) {
    suspend fun run() {
        try {
            val chapters = withContext(Dispatchers.IO) {
                RemoteCatalogFetcher(viewModel, startIndex, sourceUrl).fetch()
            }
            // The chapter changed while loading, so the result is dropped and the source panel is
            // closed.
            if (expectedVersion != viewModel.chapterIndex) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    chapterSourcesVisible = false,
                    chapterSourceLoading = false
                )
                return
            }
            viewModel.uiState.value = viewModel.uiState.value.copy(
                chapterSourceLoading = false,
                chapterSourceError = if (chapters.isEmpty()) "其他书源均无法获取本章" else "",
                chapters = chapters
            )
        } catch (error: CancellationException) {
            // Rethrown so cancellation is not shown as a chapter error.
            throw error
        } catch (error: Exception) {
            // After a chapter change, a failure leaves the state untouched, unlike the success
            // path.
            if (expectedVersion != viewModel.chapterIndex) return
            viewModel.uiState.value = viewModel.uiState.value.copy(
                chapterSourceLoading = false,
                chapterSourceError = viewModel._errorMessage(error)
            )
        }
    }
}
