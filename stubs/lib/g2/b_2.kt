package g2

/** ListBuilder (R8 name): the list buildList { } fills, here a plain ArrayList. */
class b_2<E>(initialCapacity: Int) : ArrayList<E>(initialCapacity)
