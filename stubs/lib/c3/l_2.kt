package c3

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** R8's merged holder: CollectionsKt.listOf(element) (x), CursorUtil.getColumnIndexOrThrow (v). */
object l_2 {
    @JvmStatic fun <T> x(element: T): List<T> = listOf(element)
    @JvmStatic fun v(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
