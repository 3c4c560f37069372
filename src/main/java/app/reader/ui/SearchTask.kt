/*
 * Finds case-insensitive matches of a query in the chapter on screen and the book's cached
 * chapters, and returns them as hits with preview snippets. The on-screen text comes from uiState,
 * so cached copies of that chapter are skipped, and a failed cache load leaves only the on-screen
 * text. The texts are ordered by chapterIndex and scanned in turn, with caps on hits per chapter
 * and overall.
 */
package app.reader.ui

import app.reader.search.ChapterText
import app.reader.search.SearchHit
import java.util.Locale

class SearchTask(
    private val controller: ReaderViewModel,
    private val query: String,
) {
    suspend fun run(): List<SearchHit> {
        val texts = ArrayList<ChapterText>()
        val state = controller.uiState.value
        if (state.content.isNotBlank()) {
            texts.add(ChapterText(state.chapterIndex, state.chapterTitle, state.content))
        }
        // A failed load leaves only the on-screen chapter to search.
        val cached = runCatching {
            controller.container.readerRepository.loadCachedChapters(controller.bookId)
        }.getOrDefault(emptyList())
        for (chapter in cached) {
            if (chapter.chapterIndex != state.chapterIndex) {
                val content = chapter.content
                if (content.isNotBlank()) {
                    // A chapter fetched from the source site is cached untitled: the list's title.
                    val title = chapter.title.ifBlank { state.chapters.getOrNull(chapter.chapterIndex)?.title.orEmpty() }
                    texts.add(ChapterText(chapter.chapterIndex, title, content))
                }
            }
        }
        // The sort puts the on-screen chapter among the cached ones by index, so hits come in book
        // order.
        val sorted = texts.sortedBy { it.chapterIndex }

        val trimmed = query.trim()
        // A blank query returns no hits, although the texts are still gathered first.
        if (trimmed.isEmpty()) {
            return emptyList()
        }
        // Needle and haystack are both lowercased with Locale.ROOT, so the match ignores case the
        // same way on every device locale.
        val needle = trimmed.lowercase(Locale.ROOT)
        val hits = ArrayList<SearchHit>()
        for (text in sorted) {
            if (hits.size >= 100) {
                break
            }
            val haystack = text.content.lowercase(Locale.ROOT)
            var from = 0
            // At most 10 hits per chapter and 100 overall.
            for (hitCount in 0 until 10) {
                if (hits.size >= 100) {
                    break
                }
                val index = haystack.indexOf(needle, from)
                if (index < 0) {
                    break
                }
                val preview = snippet(text.content, index, trimmed.length)
                hits.add(SearchHit(text.chapterIndex, index, text.title, preview))
                // Searching resumes after the match, so overlapping occurrences are not counted
                // twice.
                from = index + trimmed.length.coerceAtLeast(1)
            }
        }
        return hits
    }

    /** Cuts up to 20 characters around a match, marking cut ends with an ellipsis. */
    private fun snippet(content: String, index: Int, length: Int): String {
        // For a 5-character match at index 3 in 100 characters, start is 0 and end is 28, so only
        // the end gets an ellipsis.
        val start = (index - 20).coerceAtLeast(0)
        val end = (length + index + 20).coerceAtMost(content.length)
        val prefix = if (start > 0) "\u2026" else ""
        val suffix = if (end < content.length) "\u2026" else ""
        // Newlines become spaces so the preview stays on one line.
        return prefix + content.substring(start, end).replace("\n", " ") + suffix
    }
}
