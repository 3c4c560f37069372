/*
 * Rechecks one candidate by passing it to updateCandidates, with the view model's sourceChecker
 * and its updateCandidate as the callback for results, and then clears that candidate's rechecking
 * flag.
 */
package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CandidateUpdater(
    private val viewModel: ReaderViewModel,
    private val candidate: CandidateUi,
    private val key: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            coroutineScope {
                updateCandidates(false, viewModel.sourceChecker, listOf(candidate), viewModel::updateCandidate)
            }
        } finally {
            // This runs in finally, so the flag is cleared even when the check throws or the
            // coroutine is cancelled.
            viewModel.updateCandidate(key) { it.copy(rechecking = false) }
        }
    }
}
