package loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.DesignTokens

// Kotlin form of CardComponentsKt.ShimmerPlaceholder, the placeholder card the feed screen shows
// while its first load runs (FeedScreen's loading.ShimmerCard).

/**
 * A card-shaped skeleton: a severity dot and a title bar, then three lines getting shorter, all
 * pulsing together.
 */
@Composable
fun ShimmerCard() {
    // Alpha cycles 0.3 to 0.7 and reverses every 800 ms.
    val transition = rememberInfiniteTransition("shimmer")
    val shimmerAlpha by transition.animateFloat(0.3f, 0.7f, infiniteRepeatable(tween(800), RepeatMode.Reverse), "shimmerAlpha")
    val colors = MaterialTheme.colorScheme
    // The shimmer color is the base text color at alpha 0.15 × the animated value, which gives
    // 0.045 to 0.105.
    val shimmerColor = colors.onSurfaceVariant.copy(alpha = shimmerAlpha * 0.15f)
    val horizontalPadding = DesignTokens.spacingMedium.dp
    val cornerRadius = DesignTokens.radiusMedium.dp
    val lineShape = RoundedCornerShape(DesignTokens.radiusSmall.dp)
    Box(
        Modifier.fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clip(RoundedCornerShape(cornerRadius))
            .background(colors.surface)
            .padding(DesignTokens.paddingMedium.dp),
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(DesignTokens.iconSizeSmall.dp).clip(CircleShape).background(shimmerColor))
                Spacer(Modifier.width(horizontalPadding))
                Box(Modifier.width(DesignTokens.skeletonTitleWidth.dp).height(cornerRadius).clip(lineShape).background(shimmerColor))
            }
            Spacer(Modifier.height(cornerRadius))
            // The three skeleton lines span 85, 65 and 40 percent of the width, to suggest a
            // paragraph getting shorter.
            Box(Modifier.fillMaxWidth(0.85f).height(DesignTokens.skeletonFirstLineHeight.dp).clip(lineShape).background(shimmerColor))
            Spacer(Modifier.height(DesignTokens.skeletonFirstGap.dp))
            Box(Modifier.fillMaxWidth(0.65f).height(DesignTokens.skeletonSecondLineHeight.dp).clip(lineShape).background(shimmerColor))
            Spacer(Modifier.height(DesignTokens.skeletonSecondGap.dp))
            Box(Modifier.fillMaxWidth(0.4f).height(DesignTokens.skeletonThirdLineHeight.dp).clip(lineShape).background(shimmerColor))
        }
    }
}
