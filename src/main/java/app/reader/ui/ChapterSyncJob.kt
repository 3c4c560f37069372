package app.reader.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.syncPositionForScroll(
    state: ReaderUiState,
    controller: ReaderGestureController,
    updateProgressFor: (Int) -> Unit,
    currentVisiblePage: State<Int>,
    onTap: () -> Unit
) {
    // detectTapGestures suspends while this pointer input scope is active. Long presses go to
    // LongPressHandler, and taps go to onTap.
    detectTapGestures(
        onLongPress = LongPressHandler(state, controller, updateProgressFor, currentVisiblePage),
        onTap = { onTap() }
    )
}
