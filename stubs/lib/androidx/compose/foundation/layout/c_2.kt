package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt (R8 name; the Dp members are mangled): dp as floats, modifiers as Y.q_2. */
object c_2 {
    /** FillWholeMaxSize (private in the library): fillMaxSize() */
    @JvmField val c: Y.q_2 = Y.q_2.of(Modifier.fillMaxSize())

    /** fillMaxHeight */
    @JvmStatic fun b(m: Modifier, fraction: Float): Y.q_2 = Y.q_2.of(Y.q_2.real(m).fillMaxHeight(fraction))

    /** fillMaxWidth */
    @JvmStatic fun d(m: Modifier, fraction: Float): Y.q_2 = Y.q_2.of(Y.q_2.real(m).fillMaxWidth(fraction))

    /** height-3ABfNKs */
    @JvmStatic fun e(m: Modifier, height: Float): Y.q_2 = Y.q_2.of(Y.q_2.real(m).height(height.dp))

    /** size-3ABfNKs */
    @JvmStatic fun k(m: Modifier, size: Float): Y.q_2 = Y.q_2.of(Y.q_2.real(m).size(size.dp))

    /** width-3ABfNKs on a new Modifier */
    @JvmStatic fun o(width: Float): Y.q_2 = Y.q_2.of(Modifier.width(width.dp))
}
