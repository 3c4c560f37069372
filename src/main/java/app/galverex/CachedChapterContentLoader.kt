/*
 * Reads the cached row keyed "bookId::chapterIndex", so book "42", chapter 3 reads "42::3", and
 * returns its content.
 */
package app.galverex

/**
 * 从本地章节缓存读取文本，缓存缺失时返回空串。
 */
class CachedChapterContentLoader(
  private val repository: BookRepository,
  private val bookId: String,
  private val chapterIndex: Int,
) {
  suspend operator fun invoke(): String {
    return repository.cachedChapterDao.findByKey("$bookId::$chapterIndex")?.content.orEmpty()
  }
}
