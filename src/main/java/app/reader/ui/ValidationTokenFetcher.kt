/*
 * Measures one candidate's latency while holding a semaphore permit, then writes the result back
 * through the callback keyed by sourceId and returns a SpeedReportItem for the batch.
 */
package app.reader.ui

import app.api.dto.SpeedReportItem
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ValidationTokenFetcher(
    private val lock: Semaphore,
    private val checker: SafeCaller,
    private val candidate: CandidateUi,
    private val callback: (String, (CandidateUi) -> CandidateUi) -> Unit
) {
    suspend fun fetch(): SpeedReportItem = lock.withPermit {
        val latency = checker.execute { checker.measure(candidate) }
        callback(candidate.candidate.sourceId) { it.copy(latency = latency) }
        // A null latency is reported as 0 with the success flag false.
        SpeedReportItem(candidate.candidate.sourceUrl, latency ?: 0L, latency != null)
    }
}
