package paging

/** A page of a chapter; page -1 stands for the chapter's last page. */
data class ChapterPosition(val chapterIndex: Int, val pageIndex: Int)
