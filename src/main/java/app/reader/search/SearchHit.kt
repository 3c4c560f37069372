package app.reader.search

/** A match of an in-book search: where it is and the text around it. */
class SearchHit(
    @JvmField val chapterIndex: Int,
    @JvmField val offset: Int,
    @JvmField val chapterTitle: String,
    @JvmField val preview: String,
)

/** A chapter's text as the in-book search reads it. */
class ChapterText(val chapterIndex: Int, val title: String, val content: String)
