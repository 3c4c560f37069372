package c3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** R8-merged class; each member notes the library function it stands for. */
object l_2 {
    /** ClipKt.clip */
    @JvmStatic fun l(m: Modifier, shape: Shape): Y.q_2 = Y.q_2.of(Y.q_2.real(m).clip(shape))
}
