/*
 * Restores a scroll position from the state's page number once both heights are measured.
 * ContentSizeEffect forwards its values to the helper, which maps the page to a proportional
 * offset within the scrollable range.
 */
package app.reader.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

private suspend fun retryAfterAwaitingPages(
    uiState: ReaderUiState,
    scrollState: ScrollState,
    contentHeightPx: MutableIntState,
    viewportHeightPx: MutableIntState
) {
    if (contentHeightPx.intValue <= 0 || viewportHeightPx.intValue <= 0) return
    val currentPage = uiState.page
    if (currentPage <= 0) return
    val totalPages = uiState.pages.size.coerceAtLeast(1)
    val scrollRange = contentHeightPx.intValue - viewportHeightPx.intValue
    // Scroll proportionally to the current page's position among all pages
    var target = 0
    if (scrollRange > 0 && totalPages > 0) {
        // Example: page 3 of 10 pages, with content 5000 and viewport 1000, gives 3/10 × 4000 =
        // 1200.
        target = (currentPage.coerceIn(0, totalPages - 1).toFloat() / totalPages * scrollRange)
            .toInt()
            .coerceIn(0, scrollRange)
    }
    // This scrolls only while the view is still at the top, so a position the reader has already
    // reached is kept.
    if (target > 0 && scrollState.value == 0) {
        scrollState.scrollTo(target)
    }
}

/** ReaderChrome's LaunchedEffect(chapter, content height, viewport height): scroll to the state's page. */
class ContentSizeEffect(
    private val state: ReaderUiState, private val scrollState: ScrollState, private val contentHeight: M.e0_2,
    private val viewportHeight: M.e0_2, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ReaderEffect() {
    override suspend fun run(receiver: Any?) = retryAfterAwaitingPages(state, scrollState, contentHeight, viewportHeight)
}
