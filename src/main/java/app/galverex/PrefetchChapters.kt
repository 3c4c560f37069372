/*
 * Downloads and saves up to five uncached chapters after startIndex, reports each saved index to
 * the optional callback, and returns how many were saved. With both forceRefresh and includeRemote
 * set, FetchDirectPlan is tried first and the API's fetchChapter covers a null result; otherwise
 * only the API is used.
 */
package app.galverex

import app.db.dao.loadCachedIndexes

internal class PrefetchChapters(
    private val chapterCount: Int,
    private val lookahead: Int,
    private val repository: BookRepository,
    private val bookId: String,
    private val startIndex: Int,
    private val callback: ((Int) -> Unit)?,
    private val forceRefresh: Boolean,
    private val includeRemote: Boolean,
) {
    suspend operator fun invoke(): Int {
        if (chapterCount <= 0 || lookahead <= 0) {
            return 0
        }
        val indexes = repository.chapterDao.loadCachedIndexes(bookId).toSet()
        val clampedLookahead = lookahead.coerceIn(0, 5)
        val from = (startIndex + 1).coerceAtLeast(0)
        // With startIndex 3, lookahead 8 and chapterCount 6, the lookahead clamps to 5, from is 4
        // and to is min(8, 5) = 5, so only indexes 4 and 5 are checked.
        val to = (startIndex + clampedLookahead).coerceAtMost(chapterCount - 1)
        val missingIndex = if (from <= to) {
            (from..to).filter { it !in indexes }
        } else {
            emptyList()
        }
        if (missingIndex.isEmpty()) {
            return 0
        }
        var count = 0
        for (index in missingIndex) {
            // A failure for one chapter only skips that chapter.
            val saved = runCatching {
                val content = if (forceRefresh && includeRemote) {
                    FetchDirectPlan(repository, bookId, index).invoke()
                } else {
                    null
                } ?: repository.api.fetchChapter(bookId, index)
                // Blank content is neither saved nor counted.
                if (content.content.isBlank()) {
                    false
                } else {
                    repository.updateProgress(bookId, index, content, forceRefresh)
                    true
                }
            }.getOrDefault(false)
            if (saved) {
                count += 1
                callback?.invoke(index)
            }
        }
        return count
    }
}
