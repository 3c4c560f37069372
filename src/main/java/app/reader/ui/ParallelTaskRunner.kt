/*
 * Checks every candidate concurrently in the given scope, with one shared semaphore limiting the
 * work. Each ValidationTokenFetcher returns a speed report. After all of them finish, the reports
 * are recorded through checker.execute, which is skipped when there are none.
 */
package app.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

class ParallelTaskRunner(
    private val checker: SafeCaller,
    private val candidates: List<CandidateUi>,
    private val callback: (String, (CandidateUi) -> CandidateUi) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // At most six candidates are checked at the same time
        val semaphore = Semaphore(6)
        val reports = candidates.map { candidate ->
            scope.async {
                ValidationTokenFetcher(semaphore, checker, candidate, callback).fetch()
            }
        }.awaitAll()
        if (reports.isNotEmpty()) {
            checker.execute { checker.record(reports) }
        }
    }
}
