package layout

import androidx.compose.foundation.layout.defaultMinSize as composeDefaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight as composeFillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize as composeFillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth as composeFillMaxWidth
import androidx.compose.foundation.layout.height as composeHeight
import androidx.compose.foundation.layout.heightIn as composeHeightIn
import androidx.compose.foundation.layout.size as composeSize
import androidx.compose.foundation.layout.width as composeWidth
import androidx.compose.foundation.layout.widthIn as composeWidthIn
import androidx.compose.foundation.layout.wrapContentHeight as composeWrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize as composeWrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/*
 * The size modifiers of androidx.compose.foundation.layout as the Java code calls them: a Dp is passed as
 * its Float value, and a trailing Int is the mask of arguments left at their defaults (bit 0 the first
 * optional one, bit 1 the second).
 */

fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.composeFillMaxWidth(fraction)

fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.composeFillMaxHeight(fraction)

fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.composeFillMaxSize(fraction)

fun fill(modifier: Modifier, fraction: Float): Modifier = fillMaxWidth(modifier, fraction)

fun d(modifier: Modifier, fraction: Float): Modifier = fillMaxSize(modifier, fraction)

fun f(modifier: Modifier, fraction: Float): Modifier = fillMaxWidth(modifier, fraction)

fun height(modifier: Modifier, height: Float): Modifier = modifier.composeHeight(Dp(height))

fun h(modifier: Modifier, height: Float): Modifier = height(modifier, height)

fun width(modifier: Modifier, width: Float): Modifier = modifier.composeWidth(Dp(width))

fun u(modifier: Modifier, width: Float): Modifier = width(modifier, width)

fun size(modifier: Modifier, size: Float): Modifier = modifier.composeSize(Dp(size))

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.composeSize(Dp(width), Dp(height))

fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.composeDefaultMinSize(Dp(minWidth), Dp(minHeight))

fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.composeHeightIn(Dp(min), Dp(max))

fun j(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
    modifier.composeHeightIn(dpOrUnspecified(min, defaults and 1), dpOrUnspecified(max, defaults and 2))

fun paddingFlags(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = j(modifier, min, max, defaults)

fun w(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
    modifier.composeWidthIn(dpOrUnspecified(min, defaults and 1), dpOrUnspecified(max, defaults and 2))

fun wrapContentHeight(modifier: Modifier, align: Alignment.Vertical?, defaults: Int): Modifier =
    modifier.composeWrapContentHeight(if (defaults and 1 != 0 || align == null) Alignment.CenterVertically else align)

fun wrapContentHeight(modifier: Modifier, defaults: Int): Modifier = wrapContentHeight(modifier, null, defaults)

fun wrapContentSize(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
    modifier.composeWrapContentSize(if (defaults and 1 != 0 || align == null) Alignment.Center else align)

private fun dpOrUnspecified(value: Float, defaultBit: Int): Dp = if (defaultBit != 0) Dp.Unspecified else Dp(value)
