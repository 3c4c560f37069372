package app.galverex

import app.api.dto.ChapterContentDto
import app.db.dao.CachedChapter

suspend fun BookRepository.saveChapter(
    bookId: String,
    index: Int,
    chapter: ChapterContentDto,
    pruned: Boolean,
) = suspendRoom {
    chapterStateDao.insertChapter(
        CachedChapter(
            cacheKey = "$bookId::$index",
            bookId = bookId,
            chapterIndex = index,
            title = chapter.title,
            content = chapter.content,
            pruned = pruned,
            fetchedAt = System.currentTimeMillis(),
            separatorCache = "",
        ),
    )
    // Trimming runs only after saving a pruned chapter.
    if (pruned) {
        trimChapterCache()
    }
}
