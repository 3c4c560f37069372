package c2

/** The reader page's colours as the Java screens take them: `b` the text colour (a Color's raw long). */
class b_2(@JvmField val b: Long)
