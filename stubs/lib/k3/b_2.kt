package k3

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * An R8 bag of relocated statics: room-ktx's CoroutinesRoom.execute (y: a query, z: in a
 * transaction), DBUtil.query (P), kotlinx.serialization's BuiltinSerializersKt.getNullable (C).
 * room-ktx is not on the class path: execute is its plain form, the callable run on the
 * database's query or transaction executor (or at once inside an open transaction).
 */
object b_2 {
    @JvmStatic suspend fun <R> y(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R =
        if (db.isOpenInternal && db.inTransaction()) callable.call()
        else withContext(db.queryExecutor.asCoroutineDispatcher()) { callable.call() }
    @JvmStatic suspend fun <R> z(db: RoomDatabase, callable: Callable<R>): R =
        if (db.isOpenInternal && db.inTransaction()) callable.call()
        else withContext(db.transactionExecutor.asCoroutineDispatcher()) { callable.call() }
    @JvmStatic fun <T : Any> C(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
    @JvmStatic fun P(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(db, query, false, null)
    /** FontKt.Font(File) with its default weight and style. */
    @JvmStatic fun d(file: java.io.File): androidx.compose.ui.text.font.Font = androidx.compose.ui.text.font.Font(file)
    /** material-icons' cached Filled.SwapHoriz (its private `_swapHoriz`, R8-moved here): built once by its caller. */
    @JvmField var c: androidx.compose.ui.graphics.vector.ImageVector? = null
}
