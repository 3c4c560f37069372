package B

/** R8's merged lambda of LazyListScope.items(list, key): `{ index -> key(items[index]) }` (`kind` is R8's case). */
class c0_2(private val key: Function1<Any?, Any?>, @Suppress("UNUSED_PARAMETER") kind: Int, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
