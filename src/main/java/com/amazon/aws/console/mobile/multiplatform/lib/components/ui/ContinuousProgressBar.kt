package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * An indeterminate bar. A missing modifier falls back to the plain modifier and missing track or
 * band colors to theme colors.
 */
@Composable
fun ContinuousProgressBar(
    modifier: Modifier = Modifier,
    trackColor: Color = colorScheme().material.surfaceVariant,
    bandColor: Color = colorScheme().material.primary,
) {
    AcmaTheme {
        // Defaults: animate from -0.3 to 1.3 over 1500 ms. Stops are 0, 0.4, 0.6 and 1.0, the band
        // width is 0.5 and the scale is 1000.
        ProgressBarFrame(-0.3f, 1.3f, 1500, modifier, 0.0f, trackColor, 0.4f, bandColor, 0.6f, 1.0f, 1000.0f, 0.5f)
    }
}

/**
 * Draws one frame of the bar: a rounded strip with a moving horizontal gradient band whose start
 * is the animated progress value. The band is edge, center, center, edge across the four stops, so
 * the middle between the second and third stops is solid.
 */
@Composable
private fun ProgressBarFrame(
    initialValue: Float,
    targetValue: Float,
    durationMillis: Int,
    modifier: Modifier,
    firstStop: Float,
    edgeColor: Color,
    secondStop: Float,
    centerColor: Color,
    thirdStop: Float,
    lastStop: Float,
    scale: Float,
    bandWidth: Float,
) {
    val progress by rememberInfiniteTransition("progressAnimation").animateFloat(
        initialValue = initialValue,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(tween(durationMillis = durationMillis, easing = LinearEasing)),
        label = "progressAnimation",
    )
    Box(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .height(Dp(SpacesKt.getPADDING_M()))
            .clip(RoundedCornerShape(Dp(SpacesKt.getPADDING_XS())))
            .background(edgeColor, RectangleShape)
    ) {
        // Progress is scaled into pixels. With the defaults (-0.3 to 1.3, scale 1000, band 0.5)
        // the band starts at -300..1300 and ends 500 units later, so it enters fully off the left
        // edge and leaves past the right.
        val startX = progress * scale
        val endX = (progress + bandWidth) * scale
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(Dp(SpacesKt.getPADDING_M()))
                .background(
                    Brush.linearGradient(
                        firstStop to edgeColor,
                        secondStop to centerColor,
                        thirdStop to centerColor,
                        lastStop to edgeColor,
                        start = Offset(startX, 0.0f),
                        end = Offset(endX, 0.0f),
                    )
                )
        )
    }
}
