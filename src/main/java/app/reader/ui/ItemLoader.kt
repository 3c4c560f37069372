package app.reader.ui

import app.reader.gestures.detectTaps
import app.reader.input.ReaderController

// Handles input on the reader by calling the given callback.
class ItemLoader(private val repository: () -> Unit) {
    suspend operator fun invoke(controller: ReaderController) {
        // Every tap runs the callback; where the tap landed is not passed on.
        controller.detectTaps(onTap = { repository() })
    }
}
