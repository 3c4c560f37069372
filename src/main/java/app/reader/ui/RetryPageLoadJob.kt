package app.reader.ui

import app.api.dto.AlternateChapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/** Applies a fix candidate (ReaderCallbacks' applyFixCandidate launches it). */
class RetryPageLoadJob(
    val vm: ReaderViewModel, val token: Int, val index: Int, val candidate: AlternateChapterDto, val trigger: String,
    val chapterTitle: String, val depth: Int, completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scope.retryChapterAfterFilteredContent(vm, token, index, candidate, trigger, chapterTitle, depth)
}

private suspend fun CoroutineScope.retryChapterAfterFilteredContent(
    vm: ReaderViewModel,
    token: Int,
    index: Int,
    candidate: AlternateChapterDto,
    trigger: String,
    chapterTitle: String,
    depth: Int
) {
    // The repository write runs on the IO dispatcher. The token check below runs only after it
    // returns.
    withContext(Dispatchers.IO) {
        fetchChapterAtIndex(vm, index, chapterTitle, candidate, trigger)
    }
    // A newer load has started in the meantime
    if (vm.requestCounter != token) return
    vm.chapterCache[index] = candidate.content
    // Trimming the chapter cache is best effort, so a failure is swallowed and does not stop the
    // reload.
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
    // The reload starts at offset 0.
    vm.loadChapter(index, chapterTitle, candidate.content, 0, depth, true)
}
