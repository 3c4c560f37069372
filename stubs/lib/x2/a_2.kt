package x2

/** A closed Float range (R8 name of kotlin.ranges' ClosedFloatRange, internal there): `start..endInclusive`. */
class a_2(start: Float, endInclusive: Float) : ClosedFloatingPointRange<Float> by start..endInclusive
