/*
 * Stores one fetched chapter's title and content in the chapter cache inside suspendRoom, stamped
 * with the current time, and trims the cache afterwards when the chapter is pruned.
 */
package app.galverex

import app.api.dto.ChapterContentDto
import app.db.dao.CachedChapter
import app.db.dao.insertChapter

suspend fun BookRepository.saveChapter(
    bookId: String,
    index: Int,
    chapter: ChapterContentDto,
    pruned: Boolean,
) = suspendRoom {
    // The row id joins book id and index with "::", so book "b" at index 3 gets id "b::3".
    chapterStateDao.insertChapter(
        CachedChapter(
            "$bookId::$index",
            bookId,
            index,
            chapter.title,
            chapter.content,
            pruned,
            System.currentTimeMillis(),
            "",
        ),
    )
    // Trimming runs only after saving a pruned chapter.
    if (pruned) {
        trimChapterCache()
    }
}
