package app.reader.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

private suspend fun snapToPageBoundary(
    scrollState: ScrollState,
    uiState: ReaderUiState,
    initialVisibleContent: MutableState<Boolean>,
    lastIndex: MutableState<Int>
) {
    // Content stays hidden while the scroll resets to the top and the chapter index is recorded.
    initialVisibleContent.value = false
    scrollState.scrollTo(0)
    lastIndex.value = uiState.chapterIndex
    initialVisibleContent.value = true
}
