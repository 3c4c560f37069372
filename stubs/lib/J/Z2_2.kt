package J

import androidx.compose.material3.Typography

/** Typography (R8 name): its styles as [F0.J_2]. Letters follow the constructor order. */
class Z2_2(t: Typography) {
    @JvmField val g = F0.J_2(t.titleLarge)
    @JvmField val h = F0.J_2(t.titleMedium)
    @JvmField val i = F0.J_2(t.titleSmall)
    @JvmField val j = F0.J_2(t.bodyLarge)
    @JvmField val k = F0.J_2(t.bodyMedium)
    @JvmField val l = F0.J_2(t.bodySmall)
    @JvmField val m = F0.J_2(t.labelLarge)
    @JvmField val o = F0.J_2(t.labelSmall)
}
