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
            // A newer request replaced this one while loading, so the result is dropped and the fix
            // dialog is closed.
            if (expectedVersion != viewModel.requestCounter) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    showFixChapter = false,
                    fixLoading = false
                )
                return
            }
            viewModel.uiState.value = viewModel.uiState.value.copy(
                fixLoading = false,
                fixError = if (chapters.isEmpty()) "其他书源均无法获取本章" else "",
                fixCandidates = chapters
            )
        } catch (error: CancellationException) {
            // Rethrown so cancellation is not shown as a chapter error.
            throw error
        } catch (error: Exception) {
            // After a newer request, a failure leaves the state untouched, unlike the success
            // path.
            if (expectedVersion != viewModel.requestCounter) return
            viewModel.uiState.value = viewModel.uiState.value.copy(
                fixLoading = false,
                fixError = ReaderViewModel.errorMessage(error)
            )
        }
    }
}
