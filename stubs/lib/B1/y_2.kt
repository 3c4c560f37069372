/*
 * Wraps a pooled Room query; x takes value before index.
 */
package B1

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** androidx.room.RoomSQLiteQuery under R8's name: acquire, bindString, release. */
class y_2 private constructor(@JvmField val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun x(value: String, index: Int) = query.bindString(index, value)
    fun e() = query.release()

    companion object {
        @JvmStatic fun d(sql: String, argumentCount: Int) = y_2(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
