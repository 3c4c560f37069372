/*
 * Hands bookId and cutoffMillis to the DAO's deleteChaptersOlderThan, which decides which of the
 * book's chapter rows are removed.
 */
package app.galverex

import app.db.dao.deleteChaptersOlderThan

internal class PruneOldChapters(
    private val repository: BookRepository,
    private val bookId: String,
    private val cutoffMillis: Long,
) {
    suspend operator fun invoke() {
        repository.bookDao.deleteChaptersOlderThan(bookId, cutoffMillis)
    }
}
