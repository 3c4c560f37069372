/*
 * Asks the record repository to update the record with recordId, and can be launched directly as a
 * suspend function of a CoroutineScope.
 */
package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RecordUpdateTask(
    private val controller: ReaderViewModel,
    private val recordId: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        controller.container.recordRepository.updateRecord(recordId)
    }
}
