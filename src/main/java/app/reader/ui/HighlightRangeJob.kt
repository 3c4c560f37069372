/*
 * Brings the line holding a highlighted range's start into view. SelectionScrollEffect casts its
 * layout holder to State<TextLayoutResult?> and calls the helper. The helper waits until
 * auto-scroll has settled and all sizes and the layout are known. It animates only when that line
 * lies partly or wholly outside the viewport.
 */
package app.reader.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextLayoutResult

private suspend fun scrollToTtsHighlightRange(
    range: IntRange?,
    autoScrollSettled: Boolean,
    uiState: ReaderUiState,
    textLayoutPaddingPx: Float,
    scrollState: ScrollState,
    textLayout: State<TextLayoutResult?>,
    contentHeightPx: MutableIntState,
    viewportHeightPx: MutableIntState
) {
    val layout = textLayout.value
    if (!autoScrollSettled) return
    if (range == null || layout == null) return
    if (contentHeightPx.intValue <= 0 || viewportHeightPx.intValue <= 0) return
    val content = uiState.content
    if (content.length == 0) return
    // A layout measured for other text would map offsets to the wrong lines, so a length mismatch
    // skips the scroll.
    if (layout.layoutInput.text.text.length != content.length) return
    // Clamping keeps the start inside the text: a range starting at 500 in 400 characters uses
    // offset 399.
    val line = layout.getLineForOffset(range.first.coerceIn(0, content.length - 1))
    val lineTop = (layout.getLineTop(line) + textLayoutPaddingPx).toInt()
    val lineBottom = (layout.getLineBottom(line) + textLayoutPaddingPx).toInt()
    val visibleTop = scrollState.value
    val visibleBottom = viewportHeightPx.intValue + scrollState.value
    // Line already fully visible
    if (lineTop >= visibleTop && lineBottom <= visibleBottom) return
    // Short content makes maxScroll negative, so the target becomes 0. With content 3000 and
    // viewport 1000, a line top of 2500 scrolls to 2000.
    val maxScroll = contentHeightPx.intValue - viewportHeightPx.intValue
    scrollState.animateScrollTo(lineTop.coerceIn(0, maxScroll.coerceAtLeast(0)))
}

/** ReaderChrome's LaunchedEffect(selection, …): keep the selected (spoken) range's line in view. */
@Suppress("UNCHECKED_CAST")
class SelectionScrollEffect(
    private val selection: IntRange?, private val autoScrollSettled: Boolean, private val state: ReaderUiState,
    private val paddingPx: Float, private val scrollState: ScrollState, private val textLayout: M.a0_2,
    private val contentHeight: M.e0_2, private val viewportHeight: M.e0_2, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ReaderEffect() {
    override suspend fun run(receiver: Any?) = scrollToTtsHighlightRange(
        selection, autoScrollSettled, state, paddingPx, scrollState, textLayout as State<TextLayoutResult?>, contentHeight,
        viewportHeight,
    )
}
