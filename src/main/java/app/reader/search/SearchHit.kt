package app.reader.search

/** A match of the in-book search: its chapter, the match's character offset, the chapter title and a one-line preview. */
data class SearchHit(
    @JvmField val chapterIndex: Int,
    @JvmField val offset: Int,
    @JvmField val title: String,
    @JvmField val preview: String,
)

/** A chapter's text as the in-book search scans it. */
data class ChapterText(
    @JvmField val chapterIndex: Int,
    @JvmField val title: String,
    @JvmField val content: String,
)
