package c3

import android.database.Cursor
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.room.util.getColumnIndexOrThrow

/**
 * R8's merged holder: CollectionsKt.listOf(element) (x), the end of buildList (g),
 * CursorUtil.getColumnIndexOrThrow (v), ClipKt.clip (l), Key(nativeKeyCode) as its raw long (c).
 */
object l_2 {
    @JvmStatic fun <T> x(element: T): List<T> = listOf(element)
    @JvmStatic fun <E> g(builder: g2.b_2<E>): g2.b_2<E> = builder
    @JvmStatic fun v(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
    @JvmStatic fun l(m: Modifier, shape: Shape): Y.q_2 = Y.q_2.of(Y.q_2.real(m).clip(shape))
    @JvmStatic fun c(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
