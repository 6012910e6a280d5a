// Bridge: R8-inlined material-icons builder calls (materialIcon/materialPath) as decompiled; each hands on to
// the real ImageVector.Builder with the arguments R8 folded away put back.
package r8.androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

object ImageVector {
    object Builder {
        /** materialPath(fill) with its fixed values: alpha 1, Butt cap (0), Bevel join (2), miter 1. */
        fun `addPath_oIyEayM$default`(builder: ImageVector.Builder, pathData: List<PathNode>, fillType: Int, fill: Brush?): ImageVector.Builder =
            `addPath_oIyEayM$default`(builder, pathData, fillType, fill, null, 1f, 0, 2, 1f)

        /** materialIcon: default size in dp equals the viewport (24 x 24); the mask only leaves tint defaulted. */
        @Suppress("UNUSED_PARAMETER")
        operator fun invoke(name: String, width: Float, height: Float, autoMirror: Boolean, mask: Int): ImageVector.Builder =
            ImageVector.Builder(name, Dp(width), Dp(height), width, height, autoMirror = autoMirror)

        /** materialIcon(name, autoMirror): 24 x 24 dp on a 24 x 24 viewport. */
        operator fun invoke(name: String, autoMirror: Boolean): ImageVector.Builder =
            ImageVector.Builder(name, Dp(24f), Dp(24f), 24f, 24f, autoMirror = autoMirror)

        /** materialPath: fill type, fill brush, stroke, alpha, cap, join and miter as passed; the rest default. */
        fun `addPath_oIyEayM$default`(
            builder: ImageVector.Builder, pathData: List<PathNode>, fillType: Int, fill: Brush?, stroke: Brush?,
            alpha: Float, cap: Int, join: Int, miter: Float,
        ): ImageVector.Builder = builder.addPath(
            pathData = pathData, pathFillType = PathFillType(fillType), fill = fill, stroke = stroke,
            strokeAlpha = alpha, strokeLineCap = StrokeCap(cap), strokeLineJoin = StrokeJoin(join), strokeLineMiter = miter,
        )
    }
}
