package J

import androidx.compose.material3.ColorScheme

/**
 * ColorScheme (R8 name): its colours as the raw longs Java reads (the getters are mangled).
 * Letters follow the constructor order.
 */
class P_2(scheme: ColorScheme) {
    @JvmField val a = scheme.primary.value.toLong()
    @JvmField val b = scheme.onPrimary.value.toLong()
    @JvmField val c = scheme.primaryContainer.value.toLong()
    @JvmField val d = scheme.onPrimaryContainer.value.toLong()
    @JvmField val h = scheme.secondaryContainer.value.toLong()
    @JvmField val p = scheme.surface.value.toLong()
    @JvmField val r = scheme.surfaceVariant.value.toLong()
    @JvmField val s = scheme.onSurfaceVariant.value.toLong()
    @JvmField val w = scheme.error.value.toLong()
    @JvmField val z = scheme.onErrorContainer.value.toLong()
}
