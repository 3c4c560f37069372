/*
 * Jumps without animation to the line holding the state's resume offset, then calls onScrolled.
 * ResumeScrollEffect casts its layout holder to State<TextLayoutResult?> and wraps
 * onResumeConsumed.b() as that callback.
 */
package app.reader.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextLayoutResult

private suspend fun scrollToParagraphIndexAtStart(
    uiState: ReaderUiState,
    scrollState: ScrollState,
    textLayoutPaddingPx: Float,
    onScrolled: () -> Unit,
    textLayout: State<TextLayoutResult?>,
    viewportHeightPx: MutableIntState
) {
    val offset = uiState.resumeOffset
    val layout = textLayout.value
    // Any early return also skips onScrolled, so the callback runs only after a successful scroll
    // on a later run with a measured layout.
    if (offset <= 0 || layout == null || viewportHeightPx.intValue <= 0) return
    val content = uiState.content
    if (content.length == 0) return
    // The layout must belong to the current content
    if (layout.layoutInput.text.text.length != content.length) return
    // Offsets past the text clamp to its last character: offset 900 in 600 characters uses 599.
    val line = layout.getLineForOffset(offset.coerceIn(0, content.length - 1))
    val lineTop = (layout.getLineTop(line) + textLayoutPaddingPx).toInt()
    // The target is not capped at the maximum here; ScrollState.scrollTo stays within its own
    // range.
    scrollState.scrollTo(lineTop.coerceAtLeast(0))
    onScrolled()
}

/** ReaderChrome's LaunchedEffect(chapter, resume offset, layout, height): scroll to the resume offset's line. */
@Suppress("UNCHECKED_CAST")
class ResumeScrollEffect(
    private val state: ReaderUiState, private val scrollState: ScrollState, private val paddingPx: Float,
    private val onResumeConsumed: r2.a_2, private val textLayout: M.a0_2, private val height: M.e0_2,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ReaderEffect() {
    override suspend fun run(receiver: Any?) = scrollToParagraphIndexAtStart(
        state, scrollState, paddingPx, { onResumeConsumed.b() }, textLayout as State<TextLayoutResult?>, height,
    )
}
