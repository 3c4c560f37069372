package app.db.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ReaderProgressDao {
    /**
     * LIMIT 1 yields at most one row; null when the book has no stored progress.
     */
    @Query("SELECT * FROM reading_progress WHERE bookId = :bookId LIMIT 1")
    suspend fun findByBook(bookId: String): ReadingProgressEntity?
}
