/*
 * Builds the 24 by 24 outlined thumb-up vector icon on first use and returns the stored instance
 * afterwards through cachedIcon. The path has three closed subpaths: the hand outline, an inner
 * outline that leaves the hand hollow, and a 4 by 12 bar on the left. All three are filled black
 * at full alpha.
 */
package app.support

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathBuilder

object ThumbUpIcon {

    /**
     * A null value means the next call rebuilds the icon.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun getThumbUpIcon(): ImageVector {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        val builder = ImageVectorBuilder("Outlined.ThumbUp", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        // Starts at the bottom left of the hand outline, (9,21). ThumbDownIcon uses the same shape
        // turned half a turn, so its path starts at (15,3).
        path.moveTo(9.0f, 21.0f)
        path.horizontalLineToRelative(9.0f)
        path.curveToRelative(0.83f, 0.0f, 1.54f, -0.5f, 1.84f, -1.22f)
        path.lineToRelative(3.02f, -7.05f)
        path.curveToRelative(0.09f, -0.23f, 0.14f, -0.47f, 0.14f, -0.73f)
        path.verticalLineToRelative(-2.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.horizontalLineToRelative(-6.31f)
        path.lineToRelative(0.95f, -4.57f)
        path.lineToRelative(0.03f, -0.32f)
        path.curveToRelative(0.0f, -0.41f, -0.17f, -0.79f, -0.44f, -1.06f)
        path.lineTo(14.17f, 1.0f)
        path.lineTo(7.58f, 7.59f)
        path.curveTo(7.22f, 7.95f, 7.0f, 8.45f, 7.0f, 9.0f)
        path.verticalLineToRelative(10.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.close()
        // This inner outline runs in the opposite direction to the outer one, so under the
        // non-zero fill only the rim between them is painted.
        path.moveTo(9.0f, 9.0f)
        path.lineToRelative(4.34f, -4.34f)
        path.lineTo(12.0f, 10.0f)
        path.horizontalLineToRelative(9.0f)
        path.verticalLineToRelative(2.0f)
        path.lineToRelative(-3.0f, 7.0f)
        path.horizontalLineTo(9.0f)
        path.verticalLineTo(9.0f)
        path.close()
        // Bar from x 1 to 5 and y 9 to 21, drawn as a separate closed rectangle.
        path.moveTo(1.0f, 9.0f)
        path.horizontalLineToRelative(4.0f)
        path.verticalLineToRelative(12.0f)
        path.horizontalLineTo(1.0f)
        path.close()
        builder.addPath(pathData = path.nodes, pathFillType = fillType, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
        val newIcon = builder.build()
        // The icon is stored before returning, so later calls skip building the path.
        cachedIcon = newIcon
        return newIcon
    }
}
