@file:JvmName("K2_2")

package J

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// R8-merged material3 Surface overloads (Color/Dp as raw long/float; shadowElevation is not passed by Java).

/** Surface(modifier, shape, color, …) */
@Composable
fun a(
    modifier: Modifier? = null,
    shape: Shape? = null,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: Any,
) {
    Surface(Y.q_2.real(modifier ?: Modifier), shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()),
        tonalElevation.dp, shadowElevation.dp, border, slot(content))
}

/** Surface(onClick, modifier, enabled, shape, color, …) */
@Composable
fun b(
    onClick: () -> Any?,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    shape: Shape? = null,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    // The shadow elevation is fixed at 0 dp here, which is the library's default; the library's
    // clickable Surface takes it as an argument and would accept another value.
    Surface({ onClick() }, Y.q_2.real(modifier ?: Modifier), enabled, shape ?: RectangleShape, Color(color.toULong()),
        Color(contentColor.toULong()), tonalElevation.dp, 0.dp, border, interactionSource, slot(content))
}
