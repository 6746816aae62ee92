package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * Builds a moving horizontal gradient brush for loading placeholders, restarting every 1200 ms.
 */
@Composable
fun acmaShimmerBrush(): Brush {
    val extendedColors = colorScheme()
    val baseColor = extendedColors.shimmerHighlight.copy(alpha = 0.08f)
    val highlightColor = extendedColors.shimmerHighlight.copy(alpha = 0.24f)
    // The position runs from -0.8 to 1.8, so the band starts fully off the left edge and ends
    // fully off the right.
    val translateX by rememberInfiniteTransition("shimmer").animateFloat(
        initialValue = -0.8f,
        targetValue = 1.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmerTranslateX",
    )
    // Base, highlight, base gives a bright band fading out on both sides.
    val colors = listOf(baseColor, highlightColor, baseColor)
    return Brush.linearGradient(
        colors = colors,
        start = Offset(translateX * 1000.0f, 0.0f),
        end = Offset((translateX + 0.8f) * 1000.0f, 0.0f),
    )
}
