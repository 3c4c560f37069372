/*
 * Runs a chapter search for query and publishes it: searching is set first, then cleared together
 * with the new hits.
 */
package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshResultsTask(
    private val vm: ReaderViewModel,
    private val query: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        vm.uiState.value = vm.uiState.value.copy(searching = true)
        // The search loads cached chapters, so it runs on the IO dispatcher.
        val results = withContext(Dispatchers.IO) {
            SearchTask(vm, query).run()
        }
        // Re-reading uiState.value keeps fields changed during the search.
        vm.uiState.value = vm.uiState.value.copy(searching = false, searchHits = results)
    }
}
