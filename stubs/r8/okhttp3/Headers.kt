// Bridge: R8 merged Compose's vector PathBuilder into okhttp3.Headers.Builder (its node list under the name
// namesAndValues). This hands on to a real androidx.compose.ui.graphics.vector.PathBuilder.
package r8.okhttp3

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

object Headers {
    @Suppress("UNUSED_PARAMETER")
    class Builder(flags: Int) {
        private val path = PathBuilder()
        /**
         * Unlike okhttp's Headers.Builder, whose namesAndValues holds alternating header name and
         * value strings, this gives the path nodes that the calls above have added to its
         * PathBuilder.
         */
        val namesAndValues: List<PathNode> get() = path.nodes

        fun moveTo(x: Float, y: Float) { path.moveTo(x, y) }
        fun lineTo(x: Float, y: Float) { path.lineTo(x, y) }
        fun lineToRelative(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
        fun horizontalLineTo(x: Float) { path.horizontalLineTo(x) }
        fun horizontalLineToRelative(dx: Float) { path.horizontalLineToRelative(dx) }
        fun verticalLineTo(y: Float) { path.verticalLineTo(y) }
        fun verticalLineToRelative(dy: Float) { path.verticalLineToRelative(dy) }
        fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
        fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
            path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
        }
        fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
        fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
            path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
        }
        fun close() { path.close() }
        fun moveToRelative(dx: Float, dy: Float) { path.moveToRelative(dx, dy) }
    }
}
