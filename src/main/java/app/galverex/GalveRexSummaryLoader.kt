package app.galverex

import app.api.dto.NetworkException
import app.db.dao.ProgressEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalveRexSummaryLoader(private val repository: BookRepository, private val bookId: String) {
    suspend operator fun invoke(): ProgressSnapshot {
        return try {
            val remote = repository.database.fetchProgress(bookId)
            // Clamps a negative remote revision to zero, so a revision of -3 is stored and
            // returned as 0.
            val maxRevision = maxOf(remote.revision, 0L)
            val merged = ProgressSnapshot(
                chapterIndex = remote.chapterIndex,
                pageInChapter = remote.pageInChapter,
                revision = maxRevision,
                offset = remote.offset,
            )
            val existing = repository.progressDao.loadProgress(bookId)
            // With no local row yet, the remote values seed one; otherwise the existing row is
            // updated in place.
            if (existing == null) {
                val init = ProgressEntity(
                    bookId = bookId,
                    chapterIndex = merged.chapterIndex,
                    pageInChapter = merged.pageInChapter,
                    offset = merged.offset,
                    revision = merged.revision,
                    deletedAt = 0L,
                    updatedAt = System.currentTimeMillis(),
                )
                repository.progressDao.initIfAbsent(init)
            } else {
                repository.progressDao.updateRemoteIfNewer(
                    chapterIndex = merged.chapterIndex,
                    pageInChapter = merged.pageInChapter,
                    offset = merged.offset,
                    requiredDeletedAt = 0L,
                    nowMs = System.currentTimeMillis(),
                    bookId = bookId,
                )
                // The revision is written in its own call, after the position update.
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
                chapterIndex = 0,
                pageInChapter = 0,
                revision = 0L,
                offset = 0,
            )
        }
    }
}
