package Y1

/** R8's merged lambda, case 4: the `{ _ -> }` callback ReaderScreens remembers for a long-pressed offset. */
class d_2(private val kind: Int) : r2.c_2 {
    override fun k(p1: Any?): Any = Unit
}
