package x

/** R8's lambda `{ DefaultPagerState(initialPage, offsetFraction, pageCount) }`, rememberPagerState's init. */
class J_2(private val initialPage: Int, private val offsetFraction: Float, private val pageCount: () -> Any?) : r2.a_2 {
    override fun b(): Any = d_2(initialPage, offsetFraction, pageCount)
}
