/*
 * Suspends the caller while a ReportSpeedSuspend block, built from the view model and the list and
 * cast to a scope lambda, runs on IO.
 */
package app.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves the list on the IO dispatcher.
class ListSaver(private val repository: ReaderViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(content: List<Any?>) {
        withContext(Dispatchers.IO, ReportSpeedSuspend(repository, content, null) as suspend CoroutineScope.() -> Unit)
    }
}
