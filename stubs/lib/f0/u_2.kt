package f0

import androidx.compose.ui.graphics.Color

/** Color.Companion (R8 name): colours as raw longs. */
object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
}
