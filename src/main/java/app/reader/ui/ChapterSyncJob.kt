/*
 * Sets up tap and long-press detection on a pointer input scope. PagerTapHandler forwards its
 * stored values to the private helper. A long press builds a new PageOffsetCallback from those
 * values and the press position, and a plain tap runs the supplied lambda.
 */
package app.reader.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.syncPositionForScroll(
    state: ReaderUiState,
    controller: x.d_2,
    updateProgressFor: r2.c_2,
    currentVisiblePage: M.a0_2,
    onTap: () -> Unit
) {
    // detectTapGestures keeps looping until the scope is cancelled, so run does not return while
    // detection is active.
    detectTapGestures(
        onLongPress = { PageOffsetCallback(state, controller, updateProgressFor, currentVisiblePage).k(e0.c_2.of(it)) },
        onTap = { onTap() }
    )
}

/** ReaderScreen's pointerInput block: a tap toggles the chrome, a long press reports its text offset. */
class PagerTapHandler(
    private val state: ReaderUiState, private val pagerState: x.d_2, private val onSelectPage: r2.c_2,
    private val layoutState: M.a0_2, private val onToggleChrome: r2.a_2, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : ReaderEffect() {
    /**
     * The receiver must be a PointerInputScope, or the cast throws ClassCastException.
     */
    override suspend fun run(receiver: Any?) =
        (receiver as PointerInputScope).syncPositionForScroll(state, pagerState, onSelectPage, layoutState) { onToggleChrome.b() }
}
