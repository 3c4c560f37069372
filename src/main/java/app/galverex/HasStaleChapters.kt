/*
 * Returns true only when the book row exists, cutoffMillis minus its tocSyncedAt is below
 * oneHourMillis, and the book has at least one stored chapter.
 */
package app.galverex

internal class HasStaleChapters(
    private val repository: BookRepository,
    private val bookId: String,
    private val cutoffMillis: Long,
) {
    suspend operator fun invoke(): Boolean {
        val meta = repository.bookDao.loadBook(bookId) ?: return false
        return cutoffMillis - meta.tocSyncedAt < BookRepository.oneHourMillis &&
            repository.bookDao.loadChapters(bookId).isNotEmpty()
    }
}
