package R0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Density (R8 name) as Java holds it (M.p_2.adapt makes one): `O` toPx(Dp), the dp as a float. */
class b_2(@JvmField val density: Density) {
    fun O(dp: Float): Float = with(density) { dp.dp.toPx() }
}
