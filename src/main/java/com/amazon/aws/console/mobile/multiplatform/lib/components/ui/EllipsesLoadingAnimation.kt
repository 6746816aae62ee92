package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

/**
 * Renders a row of dots that bounce one after another, driven by a single repeating animation,
 * with each parameter optional.
 */
@Composable
fun EllipsesLoadingAnimation(
    modifier: Modifier = Modifier,
    dotSize: Dp = Dp(SpacesKt.getELLIPSES_DOT_SIZE()),
    dotSpacing: Dp = Dp(SpacesKt.getELLIPSES_DOT_SPACING()),
    bounceHeight: Dp = Dp(SpacesKt.getELLIPSES_BOUNCE_HEIGHT()),
    // Only the first five dots get a slice that starts below 1.0, since slices are 0.2 wide.
    dotCount: Int = 3,
    // One full cycle of the progress value takes 1400 ms by default and then restarts from the
    // start value.
    durationMillis: Int = 1400,
) {
    // Infinitely repeating progress shared by all dots
    val bounceProgress by rememberInfiniteTransition("EllipsesLoadingAnimation").animateFloat(
        initialValue = SpacesKt.getFLOAT_ZERO(),
        targetValue = SpacesKt.getFLOAT_XXS(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "bounceAnimation",
    )
    Box(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dotSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slice start grows by 0.2 per index, so with the progress running from FLOAT_ZERO
            // to FLOAT_XXS, a dot whose slice starts past that end never bounces; a dotCount of 0
            // draws an empty row.
            for (index in 0 until dotCount) {
                // Each dot bounces up during its own 0.2-wide slice of the progress
                val dotStart = index * 0.2f
                // The offset is -|sin(t * pi)| * bounceHeight with t from 0 to 1 across the slice;
                // for example, progress 0.3 on dot 1 gives t = 0.5 and the full upward offset
                // -bounceHeight. Outside its slice the dot rests at zero.
                val offsetY = if (bounceProgress >= dotStart && bounceProgress < dotStart + 0.2f) {
                    bounceHeight * -abs(sin((bounceProgress - dotStart) / 0.2f * PI).toFloat())
                } else {
                    Dp(SpacesKt.getFLOAT_ZERO())
                }
                Box(modifier = Modifier.offset(y = offsetY)) {
                    // Fills the whole dot area with the light-theme orange whatever the active
                    // theme is.
                    Canvas(modifier = Modifier.size(dotSize)) {
                        drawCircle(ACMAColors.lightColors.amazonOrange)
                    }
                }
            }
        }
    }
}
