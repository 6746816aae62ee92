package layout

import androidx.compose.foundation.layout.fillMaxHeight as composeFillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize as composeFillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth as composeFillMaxWidth
import androidx.compose.foundation.layout.height as composeHeight
import androidx.compose.foundation.layout.width as composeWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/*
 * The size modifiers of androidx.compose.foundation.layout as the Java code calls them: a Dp is passed as
 * its Float value.
 */

fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.composeFillMaxWidth(fraction)

fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.composeFillMaxHeight(fraction)

fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.composeFillMaxSize(fraction)

fun height(modifier: Modifier, height: Float): Modifier = modifier.composeHeight(Dp(height))

fun width(modifier: Modifier, width: Float): Modifier = modifier.composeWidth(Dp(width))
