/*
 * Fetches one cached chapter row by book and index, returning findByKey's nullable result
 * unchanged to the caller.
 */
package app.galverex

import app.db.dao.CachedChapter

class CachedChapterQuery(
  private val repository: BookRepository,
  private val bookId: String,
  private val chapterIndex: Int,
) {
  suspend operator fun invoke(): CachedChapter? {
    // 缓存行以 "bookId::chapterIndex" 为键
    return repository.cachedChapterDao.findByKey("$bookId::$chapterIndex")
  }
}
