/*
 * Checks one candidate source while holding a semaphore permit and reports the outcome through
 * onUpdate, keyed by sourceId. A candidate flagged for app validation is validated first, and a
 * non-null verdict is stored and ends the run. Otherwise the source is refreshed: a failure's
 * message is stored as the candidate's error, while cancellation is rethrown. The class is itself
 * a suspend function of a CoroutineScope, so it can be launched directly.
 */
package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class QueryJob(
    private val mutex: Semaphore,
    private val safeCaller: SafeCaller,
    private val entry: CandidateUi,
    completion: Continuation<Unit>?,
    private val onUpdate: (String, (CandidateUi) -> CandidateUi) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Runs that share this semaphore check at most as many candidates at once as it has
        // permits.
        mutex.withPermit {
            val candidate = entry.candidate
            // safeCall turns a failed validation into null, which falls through to the refresh
            // below.
            val verdict = if (candidate.appValidation) {
                safeCaller.safeCall { safeCaller.validateSource(candidate) }
            } else {
                null
            }

            // A validation verdict settles the candidate; no refresh is needed then.
            if (verdict != null) {
                onUpdate(candidate.sourceId) { it.copy(verdict = verdict) }
                return
            }

            val refreshed = try {
                safeCaller.refreshSource(candidate)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onUpdate(candidate.sourceId) { it.copy(error = e.message) }
                // A null result skips the update below, so the stored error is not overwritten.
                null
            }
            if (refreshed != null) {
                onUpdate(candidate.sourceId) { it.copy(candidate = refreshed) }
            }
        }
    }
}
