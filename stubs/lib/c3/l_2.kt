package c3

/** R8's merged holder: CollectionsKt.listOf(element) (x). */
object l_2 {
    @JvmStatic fun <T> x(element: T): List<T> = listOf(element)
}
