package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt

private const val ALPHA_THRESHOLD = 0.01f
private const val DEFAULT_DURATION_MILLIS = 250

/**
 * Plays items as a looping flip-book that cross-fades from each frame to the next.
 */
@Composable
fun ACMAAnimation(
    items: List<Painter>,
    modifier: Modifier = Modifier,
    frameSize: Dp = Dp(SpacesKt.getPADDING_XXL()),
    durationMillis: Int = DEFAULT_DURATION_MILLIS,
    contentDescription: String? = null,
) {
    // An empty list draws nothing, which keeps the modulo below from dividing by zero.
    if (items.isEmpty()) {
        return
    }
    // The float animates from zero to items.size over size × durationMillis ms with linear easing
    // and restarts, so 4 frames at 250 ms loop every 1000 ms.
    val frame by rememberInfiniteTransition("ACMAAnimation").animateFloat(
        initialValue = SpacesKt.getFLOAT_ZERO(),
        targetValue = items.size.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = items.size * durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "frameAnimation",
    )
    // The modulo covers the moment the value reaches items.size exactly, mapping it back to
    // frame 0.
    val currentFrame = frame.toInt() % items.size
    // Wraps to the first frame after the last, so the fade from the last frame leads back into the
    // start of the loop.
    val nextFrame = (currentFrame + 1) % items.size
    // Cross-fade between the current frame and the next one by the fractional progress. The two
    // alphas always add up to 1; at 2.3, frame 2 is drawn at 0.7 and frame 3 at 0.3.
    val nextAlpha = frame - frame.toInt()
    val currentAlpha = 1.0f - nextAlpha
    Box(modifier = modifier) {
        // A frame with alpha at or below 0.01 is left out, so for most of each step only one image
        // is drawn.
        if (currentAlpha > ALPHA_THRESHOLD) {
            Image(
                painter = items[currentFrame],
                contentDescription = contentDescription,
                modifier = Modifier.size(frameSize).alpha(currentAlpha),
            )
        }
        if (nextAlpha > ALPHA_THRESHOLD) {
            Image(
                painter = items[nextFrame],
                contentDescription = contentDescription,
                modifier = Modifier.size(frameSize).alpha(nextAlpha),
            )
        }
    }
}
