package app.galverex

import app.db.dao.BookmarkEntity
import app.db.dao.insert
import com.valsanor.reader.data.db.AppDatabase as ReaderDatabase

/** The bookmarks of the cache: observed through [dao], added, their notes saved, removed by id. */
class BookmarkRepository(private val database: ReaderDatabase) {
    val dao get() = database.bookmarkDao

    suspend fun updateRecord(bookmarkId: Long) = DeleteBookmarkById(database, bookmarkId).delete()

    suspend fun add(bookmark: BookmarkEntity) = database.bookmarkDao.insert(bookmark)

    suspend fun saveNote(bookmarkId: Long, note: String) = SaveBookmarkNote(database, bookmarkId, note).save()
}
