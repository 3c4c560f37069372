/*
 * Loads a chapter in the background and puts it into the view model's pageCache. The result is
 * kept only if the generation it started with still equals pendingPage.
 */
package app.reader.ui

import kotlinx.coroutines.CoroutineScope

class PageResultStore(
    private val viewModel: ReaderViewModel,
    private val startIndex: Int,
    private val pageIndex: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pageId = pageIndex
        // runCatching absorbs any failure, so a failed prefetch never reaches the launcher and
        // leaves pageCache unchanged.
        runCatching {
            val result = viewModel.database.repository.prefetchChapter(
                viewModel.bookId,
                startIndex,
                { pageId == viewModel.pendingPage },
                viewModel.remoteEnabled,
            )
            // Only keep the result if no newer load has started meanwhile
            if (pageId == viewModel.pendingPage && !result.content.isBlank()) {
                viewModel.pageCache[startIndex] = result.content
            }
        }
    }
}
