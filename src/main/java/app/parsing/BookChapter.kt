package app.parsing

/**
 * 本地 txt 切出的一章：标题和正文。
 */
data class BookChapter(@JvmField val title: String, @JvmField val content: String)
