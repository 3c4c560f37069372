/*
 * Moves the book to another source and reloads it, keeping the UI state's source-switching fields
 * in step. The server switch runs first. Only if it succeeds are the chapter job cancelled, the
 * in-memory caches cleared, stored chapters deleted and chapters observed again. Any exception
 * instead ends switching and records an error message.
 */
package app.reader.ui

import app.api.dto.SourceCandidateDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Switches the book to [updated] (ReaderCallbacks' switchSource launches it), then reloads it. */
class ResetBookJob(val viewModel: ReaderViewModel, val updated: SourceCandidateDto, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.resetBook(viewModel, updated)
}

private suspend fun CoroutineScope.resetBook(viewModel: ReaderViewModel, updated: SourceCandidateDto) {
    // Clearing sourceError here keeps an earlier failure from showing while this switch runs.
    viewModel.uiState.value = viewModel.uiState.value.copy(sourceSwitching = true, sourceError = "")
    try {
        withContext(Dispatchers.IO) {
            switchSource(viewModel, updated)
        }
        viewModel.chapterJob?.cancel()
        viewModel.chapterCache.clear()
        viewModel.prefetching.clear()
        withContext(Dispatchers.IO) {
            refreshBook(viewModel)
        }
        viewModel.uiState.value = viewModel.uiState.value.copy(sourceProgressMessage = "", showSourceSheet = false, sourceSwitching = false, candidates = emptyList())
        viewModel.observeChapters()
    } catch (e: Exception) {
        viewModel.uiState.value = viewModel.uiState.value.copy(sourceSwitching = false, sourceError = ReaderViewModel.errorMessage(e))
    }
}
