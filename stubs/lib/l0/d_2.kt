package l0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder as material-icons' materialIcon(name, autoMirror) sets it up (R8 name). */
class d_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(
        name = name, defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f, autoMirror = autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath-oIyEayM$default: the path's nodes filled with the brush (materialPath). */
        @JvmStatic fun a(b: d_2, nodes: List<PathNode>, fill: f0.S_2) {
            b.builder.addPath(pathData = nodes, fill = fill.brush)
        }
    }
}
