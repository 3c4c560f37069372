/*
 * Turns a book's stored chapter rows into ChapterRef values of index, length, title and online
 * flag, in DAO order; no rows give an empty list.
 */
package app.galverex

internal class LoadChapterList(
    private val repository: BookRepository,
    private val bookId: String,
) {
    suspend operator fun invoke(): List<ChapterRef> =
        repository.bookDao.loadChapters(bookId).map { chapterMeta ->
            ChapterRef(
                chapterMeta.chapterIndex,
                chapterMeta.length,
                chapterMeta.title,
                chapterMeta.online,
            )
        }
}
