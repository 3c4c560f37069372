package app.galverex

import app.api.dto.ChapterContentDto

/**
 * 拉取章节正文。
 *
 * fromCache=true 时先查本地缓存，命中即返回；否则从服务器拉取，
 * 拿到后连同 forceRefresh 一起交给仓库处理。
 */
class ChapterLoader(
  private val fromCache: Boolean,
  private val repository: BookRepository,
  private val bookId: String,
  private val chapterIndex: Int,
  private val forceRefresh: Boolean,
) {
  suspend operator fun invoke(): ChapterContentDto {
    if (fromCache) {
      val cached = repository.cachedChapterDao.findByKey("$bookId::$chapterIndex")
      // A cache hit skips the network and does not call saveChapter.
      if (cached != null) {
        return ChapterContentDto(chapterIndex, cached.title, cached.content)
      }
    }
    // Reached on a cache miss or when fromCache is false. forceRefresh only affects the repository
    // call.
    val dto = repository.database.fetchChapter(bookId, chapterIndex)
    repository.saveChapter(bookId, chapterIndex, dto, forceRefresh)
    return dto
  }
}
