/*
 * Brings the pager to the page stored in the reader state and records that page in an int state.
 */
package app.reader.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

private suspend fun syncPage(book: ReaderUiState, index: Int, reader: PagerState, listener: MutableIntState) {
    // With 10 pages, a stored page of 12 scrolls to 9, yet 12 is still recorded below. No scroll
    // happens when the pager is already there.
    val chapterId = book.page.coerceIn(0, index - 1)
    if (reader.currentPage != chapterId) {
        reader.scrollToPage(chapterId)
    }
    val number = book.page
    listener.intValue = number
}

/** ReaderScreen's LaunchedEffect(chapter, page, page count): the pager turns to the state's page. */
class PageSyncEffect(
    private val state: ReaderUiState, private val pageCount: Int, private val pagerState: x.d_2,
    private val lastChapter: M.e0_2, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ReaderEffect() {
    override suspend fun run(receiver: Any?) = syncPage(state, pageCount, pagerState, lastChapter)
}
