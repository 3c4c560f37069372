package app.search

/** One step of a JSON path in a book-source rule: a name ([NameKey]), an index ([IndexKey]) or `[*]`. */
interface LookupKey

/** `[*]`: every element of an array. */
object WildcardKey : LookupKey {
    override fun toString(): String = "Wildcard"
}
