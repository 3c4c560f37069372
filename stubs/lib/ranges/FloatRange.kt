package ranges

/** A closed Float range under a made-up name (kotlin.ranges' ClosedFloatRange is internal): `start..endInclusive`. */
class FloatRange(start: Float, endInclusive: Float) : ClosedFloatingPointRange<Float> by start..endInclusive
