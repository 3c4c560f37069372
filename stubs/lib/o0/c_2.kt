package o0

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** KeyEvent_androidKt (R8 name): `m0` getType as its int (0 Unknown, 1 KeyUp, 2 KeyDown). */
object c_2 {
    @JvmStatic fun m0(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
    /** material-icons' cached Filled.Tune (its private `_tune`, R8-moved here): built once by its caller. */
    @JvmField var f: androidx.compose.ui.graphics.vector.ImageVector? = null
}
