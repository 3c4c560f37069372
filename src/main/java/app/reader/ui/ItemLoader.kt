package app.reader.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Handles input on the reader by calling the given callback.
class ItemLoader(private val repository: () -> Any?) : ReaderEffect() {
    suspend operator fun invoke(controller: PointerInputScope) {
        // Every tap runs the callback; where the tap landed is not passed on.
        controller.detectTapGestures(onTap = { repository() })
    }

    // ReaderChrome's pointerInput block.
    override suspend fun run(receiver: Any?) = invoke(receiver as PointerInputScope)
}
