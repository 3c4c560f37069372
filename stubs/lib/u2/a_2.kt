@file:JvmName("a_2")

package u2

/** TextUnitKt (R8-merged class): `H` Int.sp as the packed long (sp in bits 32-39, the float's bits below). */
fun H(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)
