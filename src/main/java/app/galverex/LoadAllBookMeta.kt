/*
 * Reads every stored book row on the IO dispatcher and maps each through the repository's
 * toBookModel, keeping the DAO's order.
 */
package app.galverex

import app.db.dao.loadAllBooks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAllBookMeta(
    private val repository: BookRepository,
) {
    suspend operator fun invoke(): List<BookModel> =
        withContext(Dispatchers.IO) {
            repository.bookDao.loadAllBooks().map(repository::toBookModel)
        }
}
