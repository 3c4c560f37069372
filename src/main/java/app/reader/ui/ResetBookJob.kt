package app.reader.ui

import app.api.dto.SourceCandidateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.resetBook(viewModel: ReaderViewModel, updated: SourceCandidateDto) {
    viewModel.state.value = viewModel.state.value.copy(switchingSource = true, switchSourceError = "")
    try {
        withContext(Dispatchers.IO) {
            switchSource(viewModel, updated)
        }
        // Reached only after the server switch succeeds, so a failure leaves the job and caches as
        // they were.
        viewModel.chapterJob?.cancel()
        viewModel.pageCache.clear()
        viewModel.loadedChapters.clear()
        withContext(Dispatchers.IO) {
            refreshBook(viewModel)
        }
        viewModel.state.value = viewModel.state.value.copy(sourceSearchQuery = "", showSourceDialog = false, switchingSource = false, sourceCandidates = emptyList())
        viewModel.reloadBook()
    } catch (e: Exception) {
        // On any failure the dialog stays open with the error and switching cleared.
        viewModel.state.value = viewModel.state.value.copy(switchingSource = false, switchSourceError = viewModel.errorMessage(e))
    }
}
