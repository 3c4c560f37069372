package foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement under made-up names. */
object Arrangements {
    @JvmField val start: HorizontalArrangement = HorizontalArrangement { Arrangement.Start }
    @JvmField val top: t.f_2 = t.f_2 { Arrangement.Top }
    @JvmField val spaceBetween: HorizontalArrangement = HorizontalArrangement { Arrangement.SpaceBetween }

    /** spacedBy-0680j_4 (Dp as float) */
    @JvmStatic fun spacedBy(space: Float): SpacedArrangement = SpacedArrangement(Arrangement.spacedBy(space.dp))
}
