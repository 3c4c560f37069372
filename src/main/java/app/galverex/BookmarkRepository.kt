package app.galverex

import com.valsanor.reader.data.db.AppDatabase as ReaderDatabase

/** The bookmarks of the cache: observed through [dao], removed by id. */
class BookmarkRepository(private val database: ReaderDatabase) {
    val dao get() = database.bookmarkDao

    suspend fun updateRecord(bookmarkId: Long) = DeleteBookmarkById(database, bookmarkId).delete()
}
