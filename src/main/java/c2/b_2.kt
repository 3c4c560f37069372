package c2

/**
 * The reader page's colours as the Java screens take them: `b` the text colour, `background` the
 * page's (a Color's raw long each).
 */
class b_2(@JvmField val b: Long, @JvmField val background: Long = androidx.compose.ui.graphics.Color.White.value.toLong())
