package c3

import android.database.Cursor
import androidx.compose.material.icons.filled.Settings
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
    /**
     * Unlike the library's build(), which makes the list read-only, the same mutable list comes
     * back.
     */
    @JvmStatic fun <E> g(builder: g2.b_2<E>): g2.b_2<E> = builder
    @JvmStatic fun v(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
    @JvmStatic fun l(m: Modifier, shape: Shape): Y.q_2 = Y.q_2.of(Y.q_2.real(m).clip(shape))
    @JvmStatic fun c(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
    /** RememberSaveableKt.rememberSaveable(vararg inputs, saver, init) in the composer Java hands over. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun y(inputs: Array<Any?>, saver: androidx.compose.runtime.saveable.Saver<*, *>, init: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int): Any? =
        (saveable as (Array<Any?>, androidx.compose.runtime.saveable.Saver<Any, Any>, () -> Any, androidx.compose.runtime.Composer, Int) -> Any?)(
            inputs, saver as androidx.compose.runtime.saveable.Saver<Any, Any>, init as () -> Any, composer, 0)

    /**
     * y drops its changed and default flags and calls this with changed 0.
     */
    private val saveable: @androidx.compose.runtime.Composable (Array<Any?>, androidx.compose.runtime.saveable.Saver<Any, Any>, () -> Any) -> Any =
        { inputs, saver, init -> androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, init = init) }
    /** Icons.Filled.Settings (SettingsKt.getSettings). */
    @JvmStatic fun w(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Settings
}
