/*
 * Fills a lazy grid with one cell per book, keyed by id so a cell keeps its state when the list
 * reorders, and passes the tapped book's id to the callback.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.api.dto.BookDto

/** 书架网格的内容：每本书一格（按 id 作 key），点开时把书的 id 交给 onBookClick。 */
class BookGridClick(private val books: List<*>, private val kind: Int, private val onBookClick: Function1<*, *>) : Function1<LazyGridScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridScope) {
        // The casts are unchecked, so a list of anything but BookDto fails only when an item's id
        // is read.
        scope.items(books as List<BookDto>, key = { it.id }) { book ->
            ScreenFunctions.BookItem(book) { (onBookClick as (String) -> Any?)(book.id) }
        }
    }
}
