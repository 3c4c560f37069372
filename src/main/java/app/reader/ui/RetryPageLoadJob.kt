/*
 * Applies an alternate chapter text. The job writes it to the read plan on IO. Unless a newer
 * request has changed the counter, it then caches the text, trims the stored cache, clears the
 * fix-chapter state and reloads the chapter from the new content.
 */
package app.reader.ui

import kotlin.coroutines.Continuation

import app.api.dto.AlternateChapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.retryChapterAfterFilteredContent(
    vm: ReaderViewModel,
    token: Int,
    index: Int,
    candidate: AlternateChapterDto,
    trigger: String,
    chapterTitle: String,
    depth: Int
) {
    // The write completes before the token check. A superseded request therefore still writes the
    // read plan, but it leaves the cache and UI alone.
    withContext(Dispatchers.IO) {
        fetchChapterAtIndex(vm, index, chapterTitle, candidate, trigger)
    }
    // A newer fix request has started in the meantime
    if (vm.requestCounter != token) return
    vm.chapterCache[index] = candidate.content
    // runCatching swallows any failure while trimming the stored cache, so the state update and
    // reload still happen.
    runCatching {
        val repository = vm.database.repository
        repository.trimChapterCache(vm.bookId)
    }
    vm.loadCounter++
    vm.uiState.value = vm.uiState.value.copy(
        fromCacheNotice = false,
        showFixChapter = false,
        fixError = "",
        fixCandidates = emptyList(),
        fixAppliedFrom = trigger
    )
    vm.loadChapter(index, chapterTitle, candidate.content, 0, depth, true)
}

/** An alternate text applied to a chapter (ReaderCallbacks 22), launched in the view model's scope. */
class RetryPageLoadJob(
    private val vm: ReaderViewModel,
    private val token: Int,
    private val index: Int,
    private val candidate: AlternateChapterDto,
    private val trigger: String,
    private val chapterTitle: String,
    private val depth: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation reruns the whole sequence; the completion argument is not stored.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        scope.retryChapterAfterFilteredContent(vm, token, index, candidate, trigger, chapterTitle, depth)
}
