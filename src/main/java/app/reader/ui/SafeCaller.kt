package app.reader.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class SafeCaller(
    val loadSource: LoadSourceUseCase,
    val refreshSource: RefreshSourceUseCase,
    val validateSource: ValidateSourceUseCase,
    val saveSource: SaveSourceUseCase,
) {
    /** Runs [block] and returns null on failure; cancellation is always rethrown. */
    suspend fun <T> safeCall(block: suspend () -> T): T? =
        try {
            val result = block()
            // If cancelled while block ran, this throws instead of returning the result.
            coroutineContext.ensureActive()
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure caused by cancellation surfaces as cancellation, not null.
            coroutineContext.ensureActive()
            null
        }

    /** [safeCall] under the name the latency pass calls it by. */
    suspend fun <T> execute(block: suspend () -> T): T? = safeCall(block)

    /** The candidate's latency from the phone, through [loadSource]. */
    suspend fun measure(candidate: CandidateUi): Long? = loadSource(candidate.candidate.bookUrl)

    /** The measured latencies handed to the server, through [saveSource]. */
    suspend fun record(reports: List<Any?>) = saveSource(reports)

    /** Checks [candidates] from the phone: validation always, the latency pass too when [retryEnabled]. */
    suspend fun checkCandidates(retryEnabled: Boolean, candidates: List<Any?>, update: (String, (CandidateUi) -> CandidateUi) -> Unit) =
        updateCandidates(retryEnabled, this, candidates.filterIsInstance<CandidateUi>(), update)
}
