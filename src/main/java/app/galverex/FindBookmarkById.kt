package app.galverex

import app.db.dao.BookmarkEntity

/**
 * Finds a single bookmark. A null result means no bookmark has this id.
 */
class FindBookmarkById(private val database: ReaderDatabase, private val bookmarkId: Long) {
    suspend fun find(): BookmarkEntity? =
        database.bookmarks.findById(bookmarkId)
}
