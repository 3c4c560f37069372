package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement (R8 name); letters follow its member order (Start, End, Top, Bottom, Center…). */
object m_2 {
    @JvmField val a: d_2 = d_2 { Arrangement.Start }
    @JvmField val b: d_2 = d_2 { Arrangement.End }
    @JvmField val c: f_2 = f_2 { Arrangement.Top }
    @JvmField val e: j_2 = j_2(Arrangement.Center)

    /** spacedBy-0680j_4 (Dp as float) */
    @JvmStatic fun h(space: Float): j_2 = j_2(Arrangement.spacedBy(space.dp))
}
