@file:JvmName("r_2")

package J

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

private class MenuArgs(
    val expanded: Boolean, val onDismiss: () -> Any?, val modifier: Modifier, val offset: Long, val scroll: ScrollState?,
    val properties: PopupProperties?, val shape: Shape?, val color: Long, val tonal: Float, val shadow: Float,
    val border: BorderStroke?, val content: Any,
)

// Called as the ComposableLambda it compiles to (as o1.s_2 does): R8's call passes one $changed
// word and the $default word, fewer than the composable's own shape.
private val menu: @Composable (MenuArgs) -> Unit = { m ->
    DropdownMenu(
        m.expanded, { m.onDismiss() }, m.modifier, DpOffset(Float.fromBits((m.offset ushr 32).toInt()).dp, Float.fromBits(m.offset.toInt()).dp),
        m.scroll ?: rememberScrollState(), m.properties ?: PopupProperties(focusable = true), m.shape ?: MenuDefaults.shape,
        Color(m.color.toULong()), m.tonal.dp, m.shadow.dp, m.border,
    ) { M.p_2.call(m.content, this, currentComposer) }
}

/**
 * DropdownMenu-IlH_yew (R8 name): the offset a packed DpOffset, the container colour a raw long,
 * elevations in dp; a null scroll state, properties or shape takes the library's default. The
 * content is a U.a_2 or a Java lambda class getting (ColumnScope, composer, changed).
 */
@Suppress("UNUSED_PARAMETER")
fun a(
    expanded: Boolean, onDismissRequest: () -> Any?, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
    properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
) {
    (menu as ComposableLambda).invoke(
        MenuArgs(expanded, onDismissRequest, Y.q_2.real(modifier ?: Modifier), offset, scrollState, properties, shape,
            containerColor, tonalElevation, shadowElevation, border, content), composer, 0,
    )
}
