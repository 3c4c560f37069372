package app.db.dao

import android.os.CancellationSignal
import androidx.room.Dao
import androidx.room.Query
import com.valsanor.reader.data.db.AppDatabase_Impl

@Dao
interface ReaderProgressDao {
    /**
     * LIMIT 1 yields at most one row; null when the book has no stored progress.
     */
    @Query("SELECT * FROM reading_progress WHERE bookId = :bookId LIMIT 1")
    suspend fun findByBook(bookId: String): ProgressEntity?
}

/**
 * The reading-progress DAO (reading_progress). seq is the local write counter: a position write
 * lands only if no later one is stored; revision is the server's and only ever goes up.
 */
class ReaderProgressRepository(@JvmField val database: AppDatabase_Impl) : ReaderProgressDao {
    @JvmField val progressInserter = EntityInserter(database, 7)
    @JvmField val velocityVector = BookmarkUpdater(database, 15)
    @JvmField val timestampStatement = BookmarkUpdater(database, 16)

    override suspend fun findByBook(bookId: String): ProgressEntity? {
        val query = B1.y_2.d("SELECT * FROM reading_progress WHERE bookId = ? LIMIT 1", 1)
        query.x(bookId, 1)
        return k3.b_2.y(database, CancellationSignal(), DaoCallable(this, 13, query)) as ProgressEntity?
    }

    suspend fun insertProgress(progress: ProgressEntity) {
        k3.b_2.z(database, DaoCallable(this, 12, progress))
    }

    /** Returns the number of rows written: 0 when a later write (higher seq) is stored. */
    suspend fun saveProgress(bookId: String, chapter: Int, page: Int, offset: Int, seq: Long, updatedAt: Long): Int =
        k3.b_2.z(database, SaveProgressTask(this, chapter, page, offset, seq, updatedAt, bookId)) as Int

    suspend fun updateRevision(bookId: String, revision: Long) {
        k3.b_2.z(database, TimestampUpdateTask(this, revision, bookId, 2))
    }
}
