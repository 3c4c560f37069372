/*
 * Serializes suspending work through one shared slot. Each caller publishes its own job, waits for
 * the job it displaced, runs the body, and then clears the slot.
 */
package app.concurrent

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal suspend fun <R> singleFlightCoroutine(
    activeJob: AtomicReference<SingleFlightJob?>,
    owner: CoroutineScope,
    initializer: (CoroutineScope) -> Any?,
    body: suspend (Any?) -> R,
): R {
    val current = SingleFlightJob(owner.coroutineContext.job, initializer(owner))
    // The atomic swap hands each caller the job it replaced.
    activeJob.getAndSet(current)?.pendingJob?.join()
    try { return body(current.owner) }
    // Clear the slot only while it still holds this job.
    finally { while (!activeJob.compareAndSet(current, null) && activeJob.get() === current) Unit }
}
