/*
 * Invoking the task stores one chapter-cache row built from the constructor values, keyed as the
 * book id and chapter number joined by "::" and stamped with the current time.
 */
package app.galverex

import app.db.dao.CachedChapter
import app.db.dao.insertChapter

class GalveRexInsertTask(private val repository: BookRepository, private val bookId: String, private val chapter: Int, private val planName: String, private val title: String, private val finished: Boolean, private val note: String) {
        suspend operator fun invoke() {
        repository.chapterCacheDao.insertChapter(
            CachedChapter(
                "$bookId::$chapter",
                bookId,
                chapter,
                planName,
                title,
                finished,
                System.currentTimeMillis(),
                note,
            )
        )
    }
}
