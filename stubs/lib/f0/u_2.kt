package f0

import androidx.compose.ui.graphics.Color

/** Color.Companion (R8 name): colours as raw longs. */
object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()

    /** Color.copy(alpha) on a raw colour long (copy-wmQWz5c$default with only alpha given). */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
