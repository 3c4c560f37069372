package R0

/** IntSize box (R8 name; the value class's members are mangled): `a` the packed size, width in the high 32 bits. */
class j_2(@JvmField val a: Long)
