package app.reader.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.loadPages(state: ReaderUiState, viewModel: ReaderViewModel) {
    val chapters = state.chapters
    val repo = viewModel.database.chapterStore
    val cachedChapterId = withContext(Dispatchers.IO) {
        repo.cachedChapterCount(viewModel.bookId)
    }
    val cached = cachedChapterId.toInt()
    // Pages still to cache, never negative: 10 chapters with 3 already cached gives 7; 3 chapters
    // with 5 cached gives 0.
    val done = if (chapters.size - cached < 0) 0 else chapters.size - cached
    viewModel.overlayState.value = WholeBookCacheProgress(0, done, false)
    // Chapters cached so far, updated by the prefetch callback
    var cachedNow = 0
    // Starts at -1 and moves on by 5 each pass. The loop stops when prefetch adds nothing, the
    // scope is cancelled, or the index reaches the chapter count.
    var fromIndex = -1
    while (isActive && fromIndex < chapters.size) {
        val current = viewModel.database.chapterStore
        val total = chapters.size
        val chapterCount = chapters.size
        val enabled = state.settings.directFetch
        val added = withContext(Dispatchers.IO) {
            current.prefetchChapters(total, chapterCount, viewModel.bookId, fromIndex, {
                cachedNow++
                viewModel.overlayState.value?.let { viewModel.overlayState.value = it.copy(done = cachedNow) }
            }, enabled, enabled)
        }
        val insertedId = added.toInt()
        if (insertedId == 0) break
        fromIndex += 5
    }
    // Only reached when the loop ends normally, so it marks the progress finished.
    viewModel.overlayState.value?.let { viewModel.overlayState.value = it.copy(finished = true) }
}

/** Caches the whole book (launched by ActionReference 15, kept as the view model's pendingLoadJob). */
class LoadPagesJob(
    private val state: ReaderUiState,
    private val viewModel: ReaderViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadPages(state, viewModel)
}
