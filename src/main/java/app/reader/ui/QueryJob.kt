package app.reader.ui

import app.api.dto.SourceCandidateDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class QueryJob(
    private val mutex: Mutex,
    private val safeCaller: SafeCaller,
    private val entry: SourceEntry,
    private val onUpdate: (String, (SourceCandidateDto) -> SourceCandidateDto) -> Unit,
) {
    suspend fun run() {
        // Runs that share this mutex are serialized, so validation and refresh for candidates
        // never interleave.
        mutex.withLock {
            val candidate = entry.candidate
            val verdict = if (candidate.appValidation) {
                // safeCall yields null on failure, so a failed validation falls through to a
                // refresh.
                safeCaller.safeCall { safeCaller.validateSource(candidate) }
            } else {
                null
            }

            // A validation verdict settles the candidate; no refresh is needed then.
            if (verdict != null) {
                onUpdate(candidate.id) { it.copy(verdict = verdict) }
                return
            }

            val refreshed = try {
                safeCaller.refreshSource(candidate)
            } catch (e: CancellationException) {
                // Rethrown so the catch-all below does not swallow cancellation.
                throw e
            } catch (e: Exception) {
                // The error is recorded, and the null result skips a second update.
                onUpdate(candidate.id) { it.copy(error = e.message) }
                null
            }
            if (refreshed != null) {
                onUpdate(candidate.id) { refreshed }
            }
        }
    }
}
