/*
 * Copies the chapter, page, offset and revision of a book's saved progress row into a
 * ProgressSnapshot; with no row it returns null.
 */
package app.galverex

internal class LoadReadingProgress(
    private val repository: BookRepository,
    private val bookId: String,
) {
    suspend operator fun invoke(): ProgressSnapshot? {
        return repository.progressDao.findByBook(bookId)?.let { progressEntity ->
            ProgressSnapshot(
                progressEntity.chapter,
                progressEntity.page,
                progressEntity.offset,
                progressEntity.revision,
            )
        }
    }
}
