/*
 * Looks up one bookmark by id in the reader database, returning the DAO's nullable result
 * unchanged.
 */
package app.galverex

import app.db.dao.BookmarkEntity
import app.db.dao.findById
import com.valsanor.reader.data.db.AppDatabase as ReaderDatabase

class FindBookmarkById(private val database: ReaderDatabase, private val bookmarkId: Long) {
    suspend fun find(): BookmarkEntity? =
        database.bookmarkDao.findById(bookmarkId)
}
