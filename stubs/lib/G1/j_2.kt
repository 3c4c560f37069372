package G1

import androidx.sqlite.db.SupportSQLiteStatement

/** androidx.sqlite.db.SupportSQLiteStatement under R8's name (value first, index second). */
class j_2(@JvmField val statement: SupportSQLiteStatement) {
    fun x(value: String, index: Int) = statement.bindString(index, value)
    fun C(value: Long, index: Int) = statement.bindLong(index, value)
    fun a(): Long = statement.executeInsert()
    fun b(): Int = statement.executeUpdateDelete()
}
