package app.galverex

import app.db.dao.CachedChapterEntity as ChapterEntity
import app.db.dao.insertAll

/**
 * Batch-insert chapter entities.
 *
 * 批量插入章节实体。
 *
 * @param chapters List of chapter entities to insert / 待插入的章节实体列表
 */
suspend fun BookRepository.insertChapters(chapters: List<ChapterEntity>) = suspendRoom { planDao.insertAll(chapters) }
