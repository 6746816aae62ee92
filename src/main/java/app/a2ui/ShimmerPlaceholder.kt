package app.a2ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/**
 * A pulsing placeholder filling modifier's bounds while content loads: the same shimmer as the
 * feed's placeholder card (alpha cycling 0.3 to 0.7 every 800 ms over the base text colour at
 * 0.15).
 */
@Composable
fun ShimmerPlaceholder(modifier: Modifier) {
    val transition = rememberInfiniteTransition("shimmer")
    val shimmerAlpha by transition.animateFloat(
        0.3f, 0.7f, infiniteRepeatable(tween(800), RepeatMode.Reverse), "shimmerAlpha",
    )
    val baseColor = MaterialTheme.colorScheme.onSurfaceVariant
    Box(modifier.background(baseColor.copy(alpha = shimmerAlpha * 0.15f)))
}
