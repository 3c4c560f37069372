/*
 * Room's shared statement; c supplies its SQL.
 */
package B1

import G1.j_2
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** androidx.room.SharedSQLiteStatement under R8's name: createQuery, acquire, release. */
abstract class A_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun c(): String
    override fun createQuery(): String = c()
    fun a(): j_2 = j_2(acquire())
    fun d(statement: j_2) = release(statement.statement)
}
