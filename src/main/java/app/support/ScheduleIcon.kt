/*
 * Builds a 24 by 24 vector image of a clock face with hands on the first call to getIcon, and
 * caches it in icon. Later calls return the same ImageVector.
 */
package app.support

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.vector.DefaultFillType

object ScheduleIcon {
    private var icon: ImageVector? = null

    @JvmStatic
    fun getIcon(): ImageVector {
        icon?.let {
            return it
        }

        val builder = ImageVectorBuilder(
            name = "Outlined.Schedule",
            defaultWidth = Dp(24.0f),
            defaultHeight = Dp(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val fillType = DefaultFillType
        val fillPaint = SolidColor(Color.Black)
        // Outer circle of radius about 10 around (12,12), traced top, left, bottom, right.
        val path = PathBuilder().apply { moveTo(11.99f, 2.0f) }
        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
        path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
        path.close()
        // The inner circle of radius 8 runs bottom, left, top, right, opposite to the outer one.
        // The default non-zero fill therefore cuts it out and leaves a ring 2 units thick.
        path.moveTo(12.0f, 20.0f)
        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
        path.close()
        // Hands: a bar from (12.5,7) down to (11,13), then an arm out to (16.25,16.15) and back
        // through (17,14.92) and (12.5,12.25).
        path.moveTo(12.5f, 7.0f)
        path.lineTo(11.0f, 7.0f)
        path.verticalLineToRelative(6.0f)
        path.lineToRelative(5.25f, 3.15f)
        path.lineToRelative(0.75f, -1.23f)
        path.lineToRelative(-4.5f, -2.67f)
        path.close()
        builder.addPath(pathData = path.nodes, pathFillType = fillType, fill = fillPaint, fillAlpha = 1.0f, strokeAlpha = 1.0f)
        val result = builder.build()

        icon = result

        return result
    }
}
