/*
 * On a chapter change, ChapterChangeEffect casts its two holders to MutableState. The helper then
 * resets the scroll to the top and records the state's chapter index.
 */
package app.reader.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

private suspend fun snapToPageBoundary(
    scrollState: ScrollState,
    uiState: ReaderUiState,
    initialVisibleContent: MutableState<Boolean>,
    lastIndex: MutableState<Int>
) {
    // The flag is false while scrollTo suspends and becomes true only after the index is stored.
    // If the scroll is cancelled, it stays false.
    initialVisibleContent.value = false
    scrollState.scrollTo(0)
    lastIndex.value = uiState.chapterIndex
    initialVisibleContent.value = true
}

/** ReaderChrome's LaunchedEffect(chapter, text): a new chapter starts at the top. */
@Suppress("UNCHECKED_CAST")
class ChapterChangeEffect(
    private val scrollState: ScrollState, private val state: ReaderUiState, private val firstLayout: M.h0_2,
    private val lastChapter: M.h0_2, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ReaderEffect() {
    override suspend fun run(receiver: Any?) =
        snapToPageBoundary(scrollState, state, firstLayout as MutableState<Boolean>, lastChapter as MutableState<Int>)
}
