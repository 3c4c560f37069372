/*
 * Feeds every scroll offset of the reader to a PageSelectionObserver for as long as the effect
 * runs. ProgressEffect forwards its callback, state holders, heights, UI state and padding to the
 * helper, which builds the observer once and collects into it.
 */
package app.reader.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow

private suspend fun scrollToParagraphIndex(
    scrollState: ScrollState,
    onVisiblePageChanged: r2.e_2,
    initialLayoutReady: M.h0_2,
    pendingScrollParagraphStart: M.h0_2,
    textLayout: M.a0_2,
    contentHeightPx: M.e0_2,
    viewportHeightPx: M.e0_2,
    uiState: ReaderUiState,
    textLayoutPaddingPx: Float,
    pendingScrollParagraphEnd: M.a0_2
) {
    // snapshotFlow emits the current offset first and then each changed value. The collect never
    // completes by itself, so this suspends until the effect's coroutine is cancelled.
    snapshotFlow { scrollState.value }
        .collect(
            PageSelectionObserver(
                onVisiblePageChanged,
                initialLayoutReady,
                pendingScrollParagraphStart,
                textLayout,
                contentHeightPx,
                viewportHeightPx,
                uiState,
                textLayoutPaddingPx,
                pendingScrollParagraphEnd
            )
        )
}

/** ReaderChrome's LaunchedEffect(scroll state, heights): the scroll position reports page and offset to onProgress. */
class ProgressEffect(
    private val scrollState: ScrollState, private val onProgress: r2.e_2, private val firstLayout: M.h0_2,
    private val lastChapter: M.h0_2, private val currentState: M.a0_2, private val contentHeight: M.e0_2,
    private val viewportHeight: M.e0_2, private val state: ReaderUiState, private val paddingPx: Float,
    private val textLayout: M.a0_2, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ReaderEffect() {
    /**
     * Arguments are positional. currentState fills the textLayout parameter, lastChapter fills
     * pendingScrollParagraphStart, and the field named textLayout fills pendingScrollParagraphEnd.
     */
    override suspend fun run(receiver: Any?) = scrollToParagraphIndex(
        scrollState, onProgress, firstLayout, lastChapter, currentState, contentHeight, viewportHeight, state, paddingPx,
        textLayout,
    )
}
