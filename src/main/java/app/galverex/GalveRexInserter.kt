/*
 * Saves a direct book by writing its metadata first and then its plan rows. An empty plans list
 * gives a chapter total of zero.
 */
package app.galverex

import app.db.dao.BookMeta
import app.db.dao.CachedChapterEntity
import app.db.dao.replace
import app.db.dao.upsert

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
    // Fields after the plan count are passed by position: zeros, Int.MAX_VALUE, and the same nowMs
    // twice.
    bookMetaDao.upsert(
        BookMeta(
            bookId,
            title,
            author,
            coverUrl.orEmpty(),
            true,
            plans.size,
            0,
            0,
            Int.MAX_VALUE,
            nowMs,
            0L,
            nowMs
        )
    )
    // 2) 计划行：按书整批替换
    planDao.replace(bookId, plans)
}
