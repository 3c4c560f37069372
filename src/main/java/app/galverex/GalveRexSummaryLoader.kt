/*
 * Reads a book's reading progress from repository.database, clamps its revision to at least zero,
 * and mirrors it into the progress table. It inserts a new row when none exists and otherwise
 * updates the existing one, then returns the merged snapshot. On a NetworkException it falls back
 * to LoadReadingProgress on the IO dispatcher. If that gives null, it returns an all-zero
 * snapshot. Cancellation is rethrown.
 */
package app.galverex

import app.api.dto.NetworkException
import app.db.dao.ProgressEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalveRexSummaryLoader(private val repository: BookRepository, private val bookId: String) {
    suspend operator fun invoke(): ProgressSnapshot {
        return try {
            val remote = repository.database.getProgress(bookId)
            // A negative remote revision is stored and returned as 0. For example, -3 becomes 0.
            val maxRevision = maxOf(remote.revision, 0L)
            val merged = ProgressSnapshot(
                remote.chapter,
                remote.page,
                remote.offset,
                maxRevision,
            )
            val existing = repository.progressDao.findByBook(bookId)
            if (existing == null) {
                val init = ProgressEntity(
                    bookId,
                    merged.chapter,
                    merged.page,
                    merged.offset,
                    merged.revision,
                    0L,
                    System.currentTimeMillis(),
                )
                repository.progressDao.insertProgress(init)
            } else {
                repository.progressDao.saveProgress(
                    bookId,
                    merged.chapter,
                    merged.page,
                    merged.offset,
                    0L,
                    System.currentTimeMillis(),
                )
                // The revision is written in its own call after saveProgress, because saveProgress
                // takes no revision argument.
                repository.progressDao.updateRevision(
                    revision = merged.revision,
                    bookId = bookId,
                )
            }
            merged
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetworkException) {
            // Remote progress unavailable: fall back to the locally stored progress.
            withContext(Dispatchers.IO) { LoadReadingProgress(repository, bookId)() } ?: ProgressSnapshot(
                0,
                0,
                0,
                0L,
            )
        }
    }
}
