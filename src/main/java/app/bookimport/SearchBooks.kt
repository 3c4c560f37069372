/*
 * Runs one server-side book search for SearchViewModel: the query and every status fetch run on
 * Dispatchers.IO, and each status snapshot is copied into the view model's state. After every
 * suspension the token is compared with searchId, so a stale search returns without writing state.
 * Failures stop the searching flag and record the error message.
 */
package app.bookimport

import app.api.dto.BookSearchTaskDto
import app.api.dto.UnauthorizedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Starts a search task on the server and polls it every 1.5 seconds,
 * publishing progress and candidates until the task stops running.
 * A newer search supersedes this one via [searchId].
 */
internal suspend fun SearchViewModel.searchBooks(query: String, sources: String, token: Int) {
    try {
        val taskId = withContext(Dispatchers.IO) {
            (BookSearchQuery(this@searchBooks, query, sources, null) as suspend CoroutineScope.() -> String)(this)
        }
        // If searchId no longer equals token, this search is stale and is dropped before polling
        // starts.
        if (token != searchId) return
        if (taskId.isBlank()) error("\u670d\u52a1\u5668\u6ca1\u6709\u8fd4\u56de\u641c\u7d22\u4efb\u52a1")
        while (true) {
            val status = withContext(Dispatchers.IO) { (SearchTaskStatusFetch(this@searchBooks, taskId, null) as suspend CoroutineScope.() -> BookSearchTaskDto)(this) }
            if (token != searchId) return
            // Each pass replaces progress and candidates wholesale with the latest snapshot
            // instead of merging.
            state.value = state.value.copy(
                searching = status.running,
                done = status.done,
                total = status.total,
                sourceProgress = status.sourceProgress,
                candidates = status.candidates,
                enriched = status.enriched,
                searchError = if (!status.running && status.candidates.isEmpty()) {
                    // The server's error text wins when non-blank; the fallback applies only to a
                    // finished search with no candidates.
                    status.error.ifBlank { "\u6ca1\u6709\u627e\u5230\u5339\u914d\u7684\u4e66\u7c4d\uff0c\u8bd5\u8bd5\u6362\u4e2a\u5173\u952e\u8bcd\u6216\u786e\u8ba4\u4e66\u6e90\u5df2\u542f\u7528\u3002" }
                } else {
                    ""
                },
            )
            if (!status.running) return
            delay(1500)
            // Re-checking after the delay stops a superseded loop before it sends another status
            // request.
            if (token != searchId) return
        }
    } catch (exception: CancellationException) {
        // Rethrown so that cancellation is never reported as a search error.
        throw exception
    } catch (exception: Exception) {
        // A stale search's failure is ignored so it cannot overwrite a newer search's state.
        if (token == searchId) {
            state.value = state.value.copy(
                searching = false,
                searchError = SearchViewModel.errorMessage(this, exception),
                sessionExpired = exception is UnauthorizedException,
            )
        }
    }
}
