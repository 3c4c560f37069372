/*
 * Each method returns nothing here, unlike PathBuilder, whose path calls return the builder for
 * chaining.
 */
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
    fun j(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun i(x: Float, y: Float) { builder.lineTo(x, y) }
    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
}
