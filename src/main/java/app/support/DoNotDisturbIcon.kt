/*
 * Builds the 24 by 24 outlined do-not-disturb vector icon on the first call and returns that same
 * ImageVector on every later call, keeping it in the public cachedIcon field. The single path is a
 * ring with a horizontal bar inside, filled black at full alpha.
 */
package app.support

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathBuilder

object DoNotDisturbIcon {

    /**
     * Stays null until the first call builds the icon. Setting it back to null makes the next call
     * rebuild the path.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun getDoNotDisturbOnIcon(): ImageVector {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        val builder = ImageVectorBuilder("Outlined.DoNotDisturbOn", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        // Bar: from (7,11) it goes down 2, right 10, up 2 and back to x 7. That makes a 10 by 2
        // rectangle centred on (12,12).
        path.moveTo(7.0f, 11.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(10.0f)
        path.verticalLineToRelative(-2.0f)
        path.horizontalLineTo(7.0f)
        path.close()
        // Outer circle of radius 10 around (12,12). The next subpath is a circle of radius 8 drawn
        // in the opposite direction. Under the default non-zero fill, the band between the two
        // circles is filled, and the bar shows inside the inner circle.
        path.moveTo(12.0f, 2.0f)
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        path.close()
        path.moveTo(12.0f, 20.0f)
        path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
        path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
        path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
        path.reflectiveCurveTo(16.41f, 20.0f, 12.0f, 20.0f)
        path.close()
        builder.addPath(pathData = path.nodes, pathFillType = fillType, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
        val newIcon = builder.build()
        cachedIcon = newIcon
        return newIcon
    }
}
