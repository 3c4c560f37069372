package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt (R8 name; the Dp members are mangled): dp as floats, modifiers as Y.q_2. */
object a_2 {
    /** padding(PaddingValues) */
    @JvmStatic fun f(m: Modifier, values: PaddingValues): Y.q_2 = Y.q_2.of(Y.q_2.real(m).padding(values))

    /** padding-3ABfNKs (all sides) */
    @JvmStatic fun g(m: Modifier, all: Float): Y.q_2 = Y.q_2.of(Y.q_2.real(m).padding(all.dp))

    /** padding-VpY3zN4 (horizontal, vertical) */
    @JvmStatic fun h(m: Modifier, horizontal: Float, vertical: Float): Y.q_2 =
        Y.q_2.of(Y.q_2.real(m).padding(horizontal.dp, vertical.dp))

    /** padding-VpY3zN4$default: mask bit 0 horizontal, bit 1 vertical take 0 dp */
    @JvmStatic fun i(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Y.q_2 =
        h(m, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /** padding-qDBjuR0$default (start, top, end, bottom): a mask bit per side takes 0 dp */
    @JvmStatic fun j(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Y.q_2 =
        Y.q_2.of(
            Y.q_2.real(m).padding(
                (if (mask and 1 != 0) 0f else start).dp, (if (mask and 2 != 0) 0f else top).dp,
                (if (mask and 4 != 0) 0f else end).dp, (if (mask and 8 != 0) 0f else bottom).dp,
            ),
        )
}
