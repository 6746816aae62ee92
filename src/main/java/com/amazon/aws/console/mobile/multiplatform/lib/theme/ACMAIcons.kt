/*
 * Exposes the theme's icons as ImageVector values under short names, so callers never name
 * Material icons directly. Most entries are plain aliases of Material outlined icons. Back, Error,
 * ExpandLess and Forward are assembled once, when the object is first accessed, inside run blocks
 * that return the built vector. Two assembly styles are used: a hand-filled list of PathNode
 * objects, or a PathBuilder whose collected nodes are handed over. Every built icon is 24 by 24 dp
 * on a 24 by 24 unit viewport, filled black at full alpha.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.DoNotDisturbOn
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Loop
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

import java.util.ArrayList

object ACMAIcons {
    // Icons without a prebuilt getter are built here from their path data
    val Back: ImageVector = run {
        // Arguments are the vector name, the default size, and the viewport; autoMirror true lets
        // the chevron flip in right-to-left layouts.
        val builder = ImageVector.Builder("AutoMirrored.Outlined.NavigateBefore", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = true)
        val fill = SolidColor(Color.Black)
        // 32 is only an initial capacity; the list ends up with eight nodes.
        val nodes = ArrayList<PathNode>(32)
        // Absolute and relative steps mix: from (14.2, 6) the relative moves reach (8.2, 12), then
        // (14.2, 18), then (15.61, 16.59), giving a left-pointing chevron.
        nodes.add(PathNode.MoveTo(15.61f, 7.41f))
        nodes.add(PathNode.LineTo(14.2f, 6.0f))
        nodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
        nodes.add(PathNode.RelativeLineTo(6.0f, 6.0f))
        nodes.add(PathNode.RelativeLineTo(1.41f, -1.41f))
        // The inner edge returns through (11.03, 12), and the last relative step lands on (15.61,
        // 7.41), the start point.
        nodes.add(PathNode.LineTo(11.03f, 12.0f))
        nodes.add(PathNode.RelativeLineTo(4.58f, -4.59f))
        nodes.add(PathNode.Close)
        builder.addPath(nodes, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
        builder.build()
    }
    val ContentCopy: ImageVector = Icons.Outlined.ContentCopy
    val Dropdown: ImageVector = Icons.Outlined.ArrowDropDown
    val Error: ImageVector = run {
        // autoMirror is false so the warning sign keeps the same orientation in right-to-left
        // layouts.
        val builder = ImageVector.Builder("Rounded.WarningAmber", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
        val fill = SolidColor(Color.Black)
        // The path has three closed subpaths, the triangle outline, the exclamation bar and the
        // dot; each ends with close() before the next moveTo().
        val path = PathBuilder()
        // The inner triangle goes back to its start with lineTo rather than close().
        path.moveTo(12.0f, 5.99f)
        path.lineTo(19.53f, 19.0f)
        path.lineTo(4.47f, 19.0f)
        path.lineTo(12.0f, 5.99f)
        // The outer rounded outline runs in the opposite direction to the inner triangle, so under
        // the default non-zero fill the triangle's interior stays empty and only the band between
        // them is painted.
        path.moveTo(2.74f, 18.0f)
        // Rounds the bottom-left corner, ending at (4.47, 21); the next step runs 15.06 units
        // right to (19.53, 21).
        path.curveToRelative(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f)
        path.horizontalLineToRelative(15.06f)
        path.curveToRelative(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f)
        path.lineTo(13.73f, 4.99f)
        path.curveToRelative(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f)
        path.lineTo(2.74f, 18.0f)
        path.close()
        // The bar is 2 units wide and spans y 10 to 14, with rounded ends.
        path.moveTo(11.0f, 11.0f)
        path.verticalLineToRelative(2.0f)
        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        // A reflective curve mirrors the previous control point, so each end of the bar stays
        // symmetric.
        path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
        path.verticalLineToRelative(-2.0f)
        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
        path.close()
        // The dot is a plain 2 by 2 square from (11, 16) to (13, 18).
        path.moveTo(11.0f, 16.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(-2.0f)
        path.close()
        // The builder takes the accumulated path.nodes, not the path object itself.
        builder.addPath(path.nodes, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
        builder.build()
    }
    val ExpandMore: ImageVector = Icons.Outlined.ExpandMore
    /**
     * Traces (12, 8) to (6, 14), (7.41, 15.41), (12, 10.83), (16.59, 15.41), (18, 14) and back, an
     * upward chevron; it is not mirrored.
     */
    val ExpandLess: ImageVector = run {
        val builder = ImageVector.Builder("Outlined.ExpandLess", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
        val fill = SolidColor(Color.Black)
        val nodes = ArrayList<PathNode>(32)
        nodes.add(PathNode.MoveTo(12.0f, 8.0f))
        nodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
        nodes.add(PathNode.RelativeLineTo(1.41f, 1.41f))
        nodes.add(PathNode.LineTo(12.0f, 10.83f))
        nodes.add(PathNode.RelativeLineTo(4.59f, 4.58f))
        nodes.add(PathNode.LineTo(18.0f, 14.0f))
        nodes.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
        nodes.add(PathNode.Close)
        builder.addPath(nodes, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
        builder.build()
    }
    val External: ImageVector = Icons.AutoMirrored.Outlined.OpenInNew
    /**
     * Right-pointing chevron, mirrored in right-to-left layouts; its last two relative steps go to
     * (16.02, 12) and back to (10.02, 6).
     */
    val Forward: ImageVector = run {
        val builder = ImageVector.Builder("AutoMirrored.Outlined.NavigateNext", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = true)
        val fill = SolidColor(Color.Black)
        val nodes = ArrayList<PathNode>(32)
        nodes.add(PathNode.MoveTo(10.02f, 6.0f))
        nodes.add(PathNode.LineTo(8.61f, 7.41f))
        nodes.add(PathNode.LineTo(13.19f, 12.0f))
        nodes.add(PathNode.RelativeLineTo(-4.58f, 4.59f))
        nodes.add(PathNode.LineTo(10.02f, 18.0f))
        nodes.add(PathNode.RelativeLineTo(6.0f, -6.0f))
        nodes.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
        nodes.add(PathNode.Close)
        builder.addPath(nodes, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
        builder.build()
    }
    /**
     * The status icons below are direct aliases, so changing one here changes it for every caller
     * of that name.
     */
    val Information: ImageVector = Icons.Outlined.Info
    val InProgress: ImageVector = Icons.Outlined.HourglassEmpty
    val Negative: ImageVector = Icons.Outlined.Cancel
    val Pending: ImageVector = Icons.Outlined.Loop
    val Positive: ImageVector = Icons.Outlined.CheckCircle
    val Stopped: ImageVector = Icons.Outlined.DoNotDisturbOn
}
