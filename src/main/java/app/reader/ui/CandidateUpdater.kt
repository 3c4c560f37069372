package app.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CandidateUpdater(
    private val viewModel: ReaderViewModel,
    private val candidate: CandidateUi,
    private val key: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            coroutineScope {
                updateCandidates(false, viewModel.overlayFlow, listOf(candidate), viewModel::updateCandidate)
            }
        } finally {
            // Runs even on failure or cancellation, so the candidate under key always ends up
            // emptied.
            viewModel.updateCandidate(key) { it.empty() }
        }
    }
}
