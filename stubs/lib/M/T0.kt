package M

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** PathBuilder (R8-merged class; the constructor's arguments pick the merged role). */
@Suppress("UNUSED_PARAMETER")
class T0(classId: Int, unused: Boolean) {
    private val builder = PathBuilder()

    @JvmField val e: List<PathNode> = builder.nodes

    fun k(x: Float, y: Float) { builder.moveTo(x, y) }
    fun h(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun p(dy: Float) { builder.verticalLineToRelative(dy) }
    fun g(x: Float) { builder.horizontalLineTo(x) }
    fun o(y: Float) { builder.verticalLineTo(y) }
    fun d() { builder.close() }
}
