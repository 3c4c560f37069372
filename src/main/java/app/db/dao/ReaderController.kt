package app.db.dao

import android.os.CancellationSignal
import com.valsanor.reader.data.db.AppDatabase_Impl

/** The local book-source DAO (local_sources): imported third-party book sources. */
class ReaderController(@JvmField val database: AppDatabase_Impl) {
    @JvmField val bookmarkStore = EntityInserter(database, 6)
    @JvmField val statementPool = BookmarkUpdater(database, 14)

    /** Enabled sources, oldest import first. */
    suspend fun getAllEnabled(): List<SourceEntity> {
        val query = B1.y_2.d("SELECT * FROM local_sources WHERE enabled = 1 ORDER BY addedAt ASC", 0)
        @Suppress("UNCHECKED_CAST")
        return k3.b_2.y(database, CancellationSignal(), SourceQueryCallable(this, query, 1)) as List<SourceEntity>
    }

    suspend fun getById(sourceId: String): SourceEntity? {
        val query = B1.y_2.d("SELECT * FROM local_sources WHERE sourceId = ? LIMIT 1", 1)
        query.x(sourceId, 1)
        return k3.b_2.y(database, CancellationSignal(), SourceQueryCallable(this, query, 2)) as SourceEntity?
    }

    suspend fun insertAll(sources: List<SourceEntity>) {
        k3.b_2.z(database, DaoCallable(this, 11, ArrayList(sources)))
    }

    suspend fun clearAll() {
        k3.b_2.z(database, ClearAllTask(this))
    }
}

/** The local-source DAO under the name the source repository gives it. */
typealias SourceDao = ReaderController
