/*
 * Builds a 24 by 24 vector image of two overlapping sheets the first time iconValue is read, and
 * caches it in icon. Every later read returns the same ImageVector. One path holds three closed
 * subpaths and is filled in solid black.
 */
package app.support

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.vector.DefaultFillType

object ContentCopyIcon2 {
    private var icon: ImageVector? = null

    @JvmStatic
    public val iconValue: ImageVector
        get() {
            val current = icon
            val result =
                if (current != null) {
                    current
                } else {
                    val result = ImageVectorBuilder(
                        name = "Outlined.ContentCopy",
                        defaultWidth = Dp(24.0f),
                        defaultHeight = Dp(24.0f),
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    val fillType = DefaultFillType
                    val fillPaint = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // Back sheet: an L-shaped bar 2 units thick. It runs from (16,1) left to the
                    // rounded corner at (2,3) and down to y 17, then back up the inner edge at x 4
                    // and right to x 16.
                    path.moveTo(16.0f, 1.0f)
                    path.lineTo(4.0f, 1.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.lineTo(4.0f, 3.0f)
                    path.horizontalLineToRelative(12.0f)
                    path.lineTo(16.0f, 1.0f)
                    path.close()
                    // Front sheet outline: a rounded rectangle from (6,5) to (21,23), with corners
                    // of radius about 2 drawn as relative curves.
                    path.moveTo(19.0f, 5.0f)
                    path.lineTo(8.0f, 5.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(14.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(11.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(21.0f, 7.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // The inner rectangle (8,7) to (19,21) is traced in the opposite direction to
                    // the outer one. Under the default non-zero fill it becomes a hole, which
                    // leaves a frame 2 units wide.
                    path.moveTo(19.0f, 21.0f)
                    path.lineTo(8.0f, 21.0f)
                    path.lineTo(8.0f, 7.0f)
                    path.horizontalLineToRelative(11.0f)
                    path.verticalLineToRelative(14.0f)
                    path.close()
                    result.addPath(pathData = path.nodes, pathFillType = fillType, fill = fillPaint, fillAlpha = 1.0f, strokeAlpha = 1.0f)
                    result.build().also { icon = it }
                }
            return result
        }
}
