/*
 * Holds a lazily built image of three dots stacked in a column, plus helpers that turn requested
 * dimensions into a target size and a scale factor. moreVert builds its path once and caches it in
 * icon. computeConstraintSize uses resolveDimension to turn each requested side into pixels or
 * into an Int.MIN_VALUE or Int.MAX_VALUE marker. It then clamps real pixel counts to a maximum and
 * packs the pair into one Long. computeScale works on its own: it derives a ratio from intrinsic
 * and target sizes, then caps it so the scaled image fits pixel constraints.
 */
package app.support

import androidx.compose.ui.graphics.vector.PathBuilder
import size.Dimension
import size.PixelSize
import size.Scale
import size.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.vector.DefaultFillType

object MoreVertIcon {
    private var icon: ImageVector? = null

    @JvmStatic
    val moreVert: ImageVector
        get() {
            icon?.let { return it }

            val builder = ImageVectorBuilder(
                name = "Filled.MoreVert",
                defaultWidth = Dp(24.0f),
                defaultHeight = Dp(24.0f),
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fillType = DefaultFillType
            val fillPaint = SolidColor(Color.Black)
            // Each dot is a circle of radius 2, drawn as one curve and three reflected curves,
            // centred at (12,6), (12,12) and (12,18).
            val path = PathBuilder().apply { moveTo(12.0f, 8.0f) }
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.close()
            path.moveTo(12.0f, 10.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(12.0f, 16.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            builder.addPath(pathData = path.nodes, pathFillType = fillType, fill = fillPaint, fillAlpha = 1.0f, strokeAlpha = 1.0f)
            val result = builder.build()

            icon = result

            return result
        }

    @JvmStatic
    fun computeConstraintSize(
        intrinsicWidth: Int,
        intrinsicHeight: Int,
        size: Size,
        scale: Scale,
        maximum: Size,
    ): Long {
        // Size.ORIGINAL_SIZE means nothing was requested, so the intrinsic side is used unchanged
        // and is never clamped to a marker.
        var dstWidth = if (size != Size.ORIGINAL_SIZE) {
            size.width.resolveDimension(
                scale
            )
        } else {
            intrinsicWidth
        }
        var dstHeight = if (size != Size.ORIGINAL_SIZE) {
            size.height.resolveDimension(
                scale
            )
        } else {
            intrinsicHeight
        }

        val hp = maximum.width
        val vp = maximum.height
        if (hp is PixelSize) {
            // The FILL and FIT markers pass through unclamped, so they stay distinct from real
            // pixel counts.
            if (dstWidth != Int.MIN_VALUE && dstWidth != Int.MAX_VALUE) {
                if (dstWidth > hp.pixels) dstWidth = hp.pixels
            }
        }
        if (vp is PixelSize) {
            if (dstHeight != Int.MIN_VALUE && dstHeight != Int.MAX_VALUE) {
                if (dstHeight > vp.pixels) dstHeight = vp.pixels
            }
        }
        // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
        // height such as Int.MIN_VALUE from sign-extending over the width. Example: 300 by 200
        // with a 256 pixel maximum width gives (256 shl 32) or 200 = 1099511627976.
        return (dstWidth.toLong() shl 32) or (dstHeight.toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun Dimension.resolveDimension(scale: Scale): Int = when (this) {
        is PixelSize -> pixels
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }

    @JvmStatic
    fun computeScale(
        intWidth: Int,
        intHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scale: Scale,
        constraints: Size,
    ): Double {
        // The division is done in Double, so a zero intrinsic side gives Infinity, or NaN when the
        // target is also zero, instead of throwing.
        val widthScale = dstWidth.toDouble() / intWidth
        val heightScale = dstHeight.toDouble() / intHeight

        // Example: intrinsic 100 by 50 and target 200 by 200 give ratios 2.0 and 4.0, so FILL
        // picks 4.0 and FIT picks 2.0. A 300 pixel width constraint then caps FILL at 300 / 100 =
        // 3.0.
        var computedScale = when (scale) {
            Scale.FILL -> maxOf(widthScale, heightScale)

            Scale.FIT -> minOf(widthScale, heightScale)
        }

        val hp = constraints.width
        val vp = constraints.height
        if (hp is PixelSize) {
            val maxWidth = hp.pixels / intWidth.toDouble()
            if (computedScale > maxWidth) computedScale = maxWidth
        }
        if (vp is PixelSize) {
            val maxHeight = vp.pixels / intHeight.toDouble()
            if (computedScale > maxHeight) computedScale = maxHeight
        }
        return computedScale
    }
}
