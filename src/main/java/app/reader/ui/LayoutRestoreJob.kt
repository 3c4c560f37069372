package app.reader.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.TextLayoutResult

private suspend fun scrollToParagraphIndex(
    scrollState: ScrollState,
    onVisiblePageChanged: (Int, Int) -> Unit,
    initialLayoutReady: MutableState<Boolean>,
    pendingScrollParagraphStart: MutableState<Int?>,
    textLayout: State<TextLayoutResult?>,
    contentHeightPx: MutableIntState,
    viewportHeightPx: MutableIntState,
    uiState: ReaderUiState,
    textLayoutPaddingPx: Float,
    pendingScrollParagraphEnd: State<Int?>
) {
    // snapshotFlow emits each new scroll offset to VisiblePageCollector. The flow never completes
    // by itself, so this suspends until the calling coroutine is cancelled.
    snapshotFlow { scrollState.value }
        .collect(
            VisiblePageCollector(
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
