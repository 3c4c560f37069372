package app.galverex

import app.db.dao.BookMeta
import app.db.dao.CachedChapterEntity

/**
 * 直连书落库：先以 [BookMeta] upsert 书的基础信息（`direct = true`、
 * `chapterTotal = plans.size`），再按 [bookId] 整批替换其计划行。
 */
suspend fun BookRepository.insertGalveRex(
    bookId: String,
    title: String,
    author: String,
    coverUrl: String?,
    plans: ArrayList<CachedChapterEntity>
) {
    // 1) books：直连标记 + chapterTotal + 基础信息
    val nowMs = System.currentTimeMillis()
    // This row is written with lastReadAt and finished as 0 and orderIndex as Int.MAX_VALUE. An
    // empty plans list gives chapterTotal 0.
    bookMetaDao.upsert(
        BookMeta(
            bookId = bookId,
            title = title,
            author = author,
            coverUrl = coverUrl,
            direct = true,
            chapterTotal = plans.size,
            lastReadAt = 0,
            finished = 0,
            orderIndex = Int.MAX_VALUE,
            createdAt = nowMs,
            updatedAt = 0L,
            lastFetchedAt = nowMs
        )
    )
    // 2) 计划行：按书整批替换
    bookMetaDao.replacePlans(bookId, plans)
}
