package f0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor (its Color constructor is mangled), from a raw colour long. */
class S_2(color: Long) {
    @JvmField val brush = SolidColor(Color(color.toULong()))
}
