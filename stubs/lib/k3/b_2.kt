package k3

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * R8's holder of room-ktx's CoroutinesRoom.execute (y: a query, z: in a transaction) and
 * DBUtil.query (P). room-ktx is not on the class path: execute is its plain form, the callable run
 * on the database's query or transaction executor (or at once inside an open transaction).
 */
object b_2 {
    @JvmStatic suspend fun <R> y(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R =
        if (db.isOpenInternal && db.inTransaction()) callable.call()
        else withContext(db.queryExecutor.asCoroutineDispatcher()) { callable.call() }
    @JvmStatic suspend fun <R> z(db: RoomDatabase, callable: Callable<R>): R =
        if (db.isOpenInternal && db.inTransaction()) callable.call()
        else withContext(db.transactionExecutor.asCoroutineDispatcher()) { callable.call() }
    @JvmStatic fun P(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(db, query, false, null)
}
