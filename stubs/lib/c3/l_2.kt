package c3

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** R8's merged holder: CursorUtil.getColumnIndexOrThrow (v). */
object l_2 {
    @JvmStatic fun v(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
