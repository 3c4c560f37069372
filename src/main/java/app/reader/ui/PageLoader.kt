/*
 * Loads one chapter into the reader's UI state by trying sources in turn: the in-memory pageCache,
 * the repository's cached chapter, a server-saved copy, then a network fetch. A local hit may also
 * start a background PageResultStore prefetch in viewModelScope. Moving to another chapter bumps
 * pendingPage, which acts as a generation number, so prefetches started earlier drop their
 * results. If the fetch fails, a cached copy is shown when one exists; otherwise the error goes
 * into the state.
 */
package app.reader.ui

import androidx.lifecycle.viewModelScope
import app.reader.network.NetworkException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageLoader(
    private val cache: ReaderViewModel,
    private val startIndex: Int,
    private val count: Int,
    private val limit: Int,
    private val isRefresh: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val chapters = cache.uiState.value.chapters
        if (chapters.isEmpty()) return
        // Clamps the request into the chapter list: with 10 chapters, startIndex 12 becomes 9 and
        // -1 becomes 0.
        val index = startIndex.coerceIn(0, chapters.lastIndex)
        // The counters advance only when the target differs from the chapter in pageCount.
        if (index != cache.uiState.value.pageCount) {
            cache.requestCounter++
            cache.pendingPage++
        }
        // The current chapter reuses its chapterInfo, and any other chapter is described on the IO
        // dispatcher.
        val info = if (index == cache.uiState.value.pageCount) {
            cache.uiState.value.chapterInfo
        } else {
            withContext(Dispatchers.IO) { cache.describeChapter(index) }
        }
        // Loading is flagged and any old error is cleared before a source is tried.
        cache.uiState.value = cache.uiState.value.copy(
            isLoading = true,
            pageCount = index,
            errorMessage = "",
            fromCache = false,
            chapterInfo = info,
        )
        val repository = cache.database.repository
        var body = cache.pageCache[index]
        if (body == null) {
            body = repository.cachedChapter(cache.bookId, index)?.content
        }
        // Local copies are shown with true as the last argument, while server and fetched text use
        // false.
        if (body != null) {
            cache.showChapter(index, chapters[index].title, body, count, limit, true)
            // Prefetching is skipped when remote access is off, prefetching is disabled in
            // settings or this index was already prefetched.
            if (!cache.remoteEnabled || cache.uiState.value.settings.prefetchDisabled ||
                cache.prefetchedPages.contains(index)
            ) {
                return
            }
            // The attempt is recorded before launching, so a later load inside the window that
            // shouldPrefetch allows does not start another.
            if (!repository.shouldPrefetch(cache.bookId, System.currentTimeMillis())) return
            repository.markPrefetched(cache.bookId, System.currentTimeMillis())
            // The background load keeps this generation and stores its result only while
            // pendingPage still equals it.
            val generation = cache.pendingPage
            cache.viewModelScope.launch { PageResultStore(cache, index, generation)(this) }
            return
        }
        // A non-blank server-saved copy is used without a network fetch.
        if (cache.remoteEnabled && cache.uiState.value.settings.useServerCopy) {
            val saved = repository.savedChapter(cache.bookId, index)
            if (saved != null && !saved.content.isBlank()) {
                cache.pageCache[index] = saved.content
                cache.showChapter(index, chapters[index].title, saved.content, count, limit, false)
                return
            }
        }
        try {
            val result = repository.fetchChapter(isRefresh, cache.bookId, index, cache.remoteEnabled)
            cache.pageCache[index] = result.content
            val title = if (result.title.isBlank()) chapters[index].title else result.title
            cache.showChapter(index, title, result.content, count, limit, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Fall back to the cached copy, or report the error when there is none
            val cached = repository.cachedChapter(cache.bookId, index)
            if (cached != null) {
                cache.pageCache[index] = cached.content
                cache.showChapter(index, cached.title, cached.content, count, limit, true)
            } else {
                cache.uiState.value = cache.uiState.value.copy(
                    isLoading = false,
                    errorMessage = cache.describeError(e),
                    isNetworkError = e is NetworkException,
                )
            }
        } catch (e: Throwable) {
            // Throwables that are not Exceptions get the same fallback.
            val cached = repository.cachedChapter(cache.bookId, index)
            if (cached != null) {
                cache.pageCache[index] = cached.content
                cache.showChapter(index, cached.title, cached.content, count, limit, true)
            } else {
                cache.uiState.value = cache.uiState.value.copy(
                    isLoading = false,
                    errorMessage = cache.describeError(e),
                    isNetworkError = e is NetworkException,
                )
            }
        }
    }
}
