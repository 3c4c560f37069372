/*
 * Replaces one bookmark's note. The row is read on the IO dispatcher, then saved again with every
 * other field copied and only the note changed. A bookmark that cannot be found leaves nothing
 * written.
 */
package app.galverex

import app.db.dao.BookmarkEntity
import app.db.dao.save
import com.valsanor.reader.data.db.AppDatabase as ReaderDatabase

class SaveBookmarkNote(private val database: ReaderDatabase, private val bookmarkId: Long, private val note: String) {
    suspend fun save() {
        val existing = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { FindBookmarkById(database, bookmarkId).find() }
        existing?.let {
            database.bookmarkDao.save(BookmarkEntity(it.id, it.bookId, it.chapterIndex, it.offset, it.endOffset, it.type, note, it.excerpt, it.createdAt))
        }
    }
}
