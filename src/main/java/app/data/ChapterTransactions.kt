package app.data

import app.db.dao.CachedChapterEntity
import app.db.dao.ChapterSlots
import app.db.dao.replace

/** The direct-plan store's transaction body (ActionLambda case 1): a book's plans replaced. */
object ChapterTransactions {
    @JvmStatic
    suspend fun replaceChapters(slots: ChapterSlots, bookId: String, plans: ArrayList<CachedChapterEntity>) = slots.replace(bookId, plans)
}
