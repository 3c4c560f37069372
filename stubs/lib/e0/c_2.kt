package e0

import androidx.compose.ui.geometry.Offset

/** Offset box (R8 name; the value class's members are mangled): `a` the packed offset, x in the high 32 bits. */
class c_2(@JvmField val a: Long) {
    companion object {
        /** The one place a real Offset becomes the Java code's c_2. */
        @JvmStatic fun of(offset: Offset): c_2 =
            c_2((offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFF_FFFFL))
    }
}
