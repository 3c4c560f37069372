package app.reader.ui

import app.api.dto.SourceCandidateDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The phone's own checks of the source candidates (ParallelTaskRunner): each candidate's latency
 * measured from the device, then the results reported to the server.
 */
class SourceChecker(private val viewModel: ReaderViewModel) {
    /** Runs [block] and returns null on failure; cancellation is always rethrown. */
    suspend fun <T> execute(block: suspend () -> T): T? =
        try { block() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }

    suspend fun measure(candidate: CandidateUi): Long? = StringLoader(viewModel)(candidate.candidate.bookUrl)

    /** The server's verdict on one candidate for the current chapter (validate-one). */
    @Suppress("UNCHECKED_CAST")
    suspend fun validate(candidate: CandidateUi): SourceCandidateDto? = execute {
        withContext(Dispatchers.IO, CandidateValidationRequest(viewModel, candidate.candidate, null) as suspend CoroutineScope.() -> SourceCandidateDto)
    }

    suspend fun record(reports: List<Any?>) = ListSaver(viewModel)(reports)

    suspend fun checkCandidates(retryEnabled: Boolean, candidates: List<Any?>, update: (String, (CandidateUi) -> CandidateUi) -> Unit) =
        coroutineScope { ParallelTaskRunner(this@SourceChecker, candidates.filterIsInstance<CandidateUi>(), update).run(this) }
}

/** Has the server validate [candidates] again; each answer replaces its candidate's record. */
suspend fun updateCandidates(retryEnabled: Boolean, checker: SourceChecker, candidates: List<CandidateUi>, update: (String, (CandidateUi) -> CandidateUi) -> Unit) {
    for (candidate in candidates) {
        val checked = checker.validate(candidate) ?: continue
        update(candidate.candidate.sourceId) { it.copy(candidate = checked) }
    }
}
