package app.galverex

import app.db.dao.CachedChapter

class GalveRexInsertTask(private val repository: BookRepository, private val bookId: String, private val chapter: Int, private val planName: String, private val title: String, private val finished: Boolean, private val note: String) {
        suspend operator fun invoke() {
        // cachedAt is reset to the current time on every call.
        repository.chapterCacheDao.update(
            CachedChapter(
                id = "$bookId::$chapter",
                bookId = bookId,
                chapterIndex = chapter,
                planName = planName,
                title = title,
                isFinished = finished,
                cachedAt = System.currentTimeMillis(),
                note = note,
            )
        )
    }
}
