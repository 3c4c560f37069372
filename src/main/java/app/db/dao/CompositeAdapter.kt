/*
 * Writes book plans and reads them back by bookId. upsert hands the plan to a DaoCallable write,
 * and loadAuthed binds the id into a one-row query that runs with a new cancellation signal.
 */
package app.db.dao

import android.os.CancellationSignal
import com.valsanor.reader.data.db.AppDatabase_Impl

/** The book-plan DAO (book_plans): one whole-book TOC-scrape plan per book. */
class CompositeAdapter(@JvmField val database: AppDatabase_Impl) {
    @JvmField val inserter = EntityInserter(database, 2)

    suspend fun upsert(plan: GalveRexEntity) {
        k3.b_2.z(database, DaoCallable(this, 4, plan))
    }

    suspend fun loadAuthed(bookId: String): GalveRexEntity? {
        val query = B1.y_2.d("SELECT * FROM book_plans WHERE bookId = ? LIMIT 1", 1)
        query.x(bookId, 1)
        return k3.b_2.y(database, CancellationSignal(), DaoCallable(this, 5, query)) as GalveRexEntity?
    }
}
