/*
 * Removes one bookmark row from the reader database by its id when delete is called.
 */
package app.galverex

import app.db.dao.deleteById
import com.valsanor.reader.data.db.AppDatabase as ReaderDatabase

class DeleteBookmarkById(private val database: ReaderDatabase, private val bookmarkId: Long) {
    suspend fun delete() {
        database.bookmarkDao.deleteById(bookmarkId)
    }
}
