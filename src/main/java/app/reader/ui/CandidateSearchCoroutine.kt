/*
 * Starts a remote candidate-source search, then polls the task every 1.5 seconds on the IO
 * dispatcher and publishes its progress into viewModel.uiState until it stops running. The
 * finished candidate list is then passed to sourceChecker.checkCandidates, with updateCandidate as
 * the per-item callback. Any non-cancellation failure stops loading and sets sourceError.
 */
package app.reader.ui

import app.api.dto.SourceCandidateDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CandidateSearchCoroutine(
    private val viewModel: ReaderViewModel,
    private val keyword: String,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        try {
            var response = withContext(Dispatchers.IO) {
                viewModel.startSourceCandidates(keyword, forceRefresh)
            }
            // A blank taskId leaves nothing to poll, so it is handled as a failure by the catch
            // block below.
            if (response.taskId.isBlank()) throw IllegalStateException("服务器没有返回校验任务")
            delay(1500)
            var task = withContext(Dispatchers.IO) {
                viewModel.pollSourceCandidates(response)
            }
            while (true) {
                // Keeps at most 15 entries whose bookUrl starts with "http"; each one starts with
                // empty check results.
                val candidates = task.candidates.filterIsInstance<SourceCandidateDto>().filter { it.bookUrl.startsWith("http") }.take(15).map {
                    CandidateUi(it, null, null, false, null, false)
                }
                // While the task runs, candidates stay empty. Once it finishes with no candidates,
                // the error is task.error, else task.message, else a fixed text.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    sourceLoading = task.running,
                    sourceProgressMessage = task.message,
                    candidates = if (task.running) emptyList() else candidates,
                    sourceError = if (!task.running && candidates.isEmpty()) {
                        task.error.takeUnless { it.isBlank() } ?: task.message.takeUnless { it.isBlank() } ?: "没有找到可用的候选书源"
                    } else ""
                )
                if (!task.running) {
                    coroutineScope {
                        // Candidates are read back from uiState, so the checks run on the list
                        // just published.
                        viewModel.sourceChecker.checkCandidates(
                            true,
                            viewModel.uiState.value.candidates,
                            viewModel::updateCandidate
                        )
                    }
                    break
                }
                delay(1500)
                task = withContext(Dispatchers.IO) {
                    viewModel.pollSourceCandidates(response)
                }
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of showing an error.
            throw error
        } catch (error: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                sourceLoading = false,
                sourceError = ReaderViewModel.errorMessage(error)
            )
        }
    }
}
