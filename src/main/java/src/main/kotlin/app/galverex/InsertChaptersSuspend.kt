package app.galverex

import app.db.dao.ChapterEntity

/**
 * Batch-insert chapter entities.
 *
 * 批量插入章节实体。
 *
 * @param chapters List of chapter entities to insert / 待插入的章节实体列表
 */
suspend fun BookRepository.insertChapters(chapters: List<ChapterEntity>) = suspendRoom { planDao.insertChapters(chapters) }
