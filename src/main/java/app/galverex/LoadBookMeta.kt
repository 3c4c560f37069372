/*
 * Loads one book row and converts it with toBookModel; an unknown bookId gives null.
 */
package app.galverex

internal class LoadBookMeta(
    private val repository: BookRepository,
    private val bookId: String,
) {
    suspend operator fun invoke(): BookModel? {
        return repository.bookDao.loadBook(bookId)?.let(repository::toBookModel)
    }
}
