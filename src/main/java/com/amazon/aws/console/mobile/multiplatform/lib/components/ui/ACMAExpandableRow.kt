/*
 * A card-style row that shows or hides its content when its header row is tapped or activated
 * through accessibility, keeping the expanded flag in local Compose state. It reports each user
 * toggle to an optional callback. The flag resets to `isInitiallyExpanded` whenever that argument
 * changes. While collapsed, an optional details slot sits under the header, and the main content
 * animates in and out as the flag changes. An optional border is drawn with a gradient brush whose
 * angle is driven each frame by an infinite transition and turned into endpoints by
 * `createAnimatedGradientBrush`.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore

/**
 * Callers must supply `header` and `content`; `details` is optional and is shown only while
 * collapsed. `backgroundModifier` starts the outer modifier chain, and `modifier` is appended
 * after the outer padding, so it applies to the inset area.
 */
@Composable
fun ACMAExpandableRow(
    header: @Composable RowScope.() -> Unit,
    details: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
    isInitiallyExpanded: Boolean = false,
    onExpandStateChanged: ((Boolean) -> Unit)? = null,
    showExpandIcon: Boolean = true,
    modifier: Modifier = Modifier,
    backgroundModifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = if (isSystemInDarkTheme()) {
            MaterialTheme.colorScheme.surfaceContainerHigh
        } else {
            MaterialTheme.colorScheme.background
        },
    ),
    showBorder: Boolean = false,
    padding: PaddingValues = PaddingValues(
        horizontal = PADDING_L,
        vertical = PADDING_M,
    ),
) {

    // Keying `remember` on `isInitiallyExpanded` discards any user toggle when the caller passes a
    // new value. The `LaunchedEffect` on the same key writes that value again after composition.
    // User toggles persist only until the key changes, and these resets never call
    // `onExpandStateChanged`.
    var isExpanded by remember(isInitiallyExpanded) { mutableStateOf(isInitiallyExpanded) }
    LaunchedEffect(isInitiallyExpanded) { isExpanded = isInitiallyExpanded }

    // The flip happens before the callback, so the callback receives the new state: true when the
    // row has just expanded.
    fun toggleExpanded() {
        isExpanded = !isExpanded
        onExpandStateChanged?.invoke(isExpanded)
    }

    // Animated gradient border setup
    val infiniteTransition = rememberInfiniteTransition(
        label = "ai_border_animation",
    )
    // The angle climbs linearly from 0 to 360 over 3000 ms, then jumps back to 0, giving one full
    // turn every three seconds. The transition is created whatever `showBorder` is.
    val borderAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "gradient_rotation",
    )

    // `borderAnimation` is only read inside this branch, so each frame's angle becomes a new brush
    // only when the border is shown.
    val gradientBrush: Brush? = if (showBorder) {
        createAnimatedGradientBrush(borderAnimation)
    } else {
        null
    }

    // Apply animated border if shown
    val finalModifier = if (showBorder && gradientBrush != null) {
        // The border's width equals the card's `PADDING_XS` inner padding, which is applied after
        // it. The card's own content is therefore inset by the border thickness.
        Modifier.border(
            width = PADDING_XS,
            brush = gradientBrush,
            shape = RoundedCornerShape(CORNER_RADIUS_M),
        )
    } else {
        Modifier
    }

    AcmaTheme {
        // Modifier order matters here. `backgroundModifier` sees the full width before `padding`
        // shrinks it, while the caller's `modifier` applies inside that padding.
        Box(
            modifier = backgroundModifier
                .fillMaxWidth()
                .padding(padding)
                .then(modifier),
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(finalModifier)
                    .animateContentSize()
                    .padding(PADDING_XS),
                colors = colors,
                elevation = CardDefaults.cardElevation(defaultElevation = PADDING_XS),
            ) {
                Column(modifier = Modifier.padding(PADDING_L)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .pointerInput(isInitiallyExpanded, onExpandStateChanged) {
                                detectTapGestures(onTap = { toggleExpanded() })
                            }
                            .semantics {
                                // This exposes the same toggle to accessibility services, with a
                                // label that follows the current state. Returning true reports the
                                // action as handled.
                                onClick(label = if (isExpanded) "Collapse" else "Expand") {
                                    toggleExpanded()
                                    true
                                }
                                role = Role.Button
                            },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        header()
                        if (showExpandIcon) {
                            // The icon has no click handler of its own, so a tap on it reaches the
                            // row's tap detector and toggles the row like any other header tap.
                            Icon(
                                imageVector = if (isExpanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                                contentDescription = if (isExpanded) {
                                    Strings.EXPANDABLE_ROW_COLLAPSE_ICON_CONTENT_DESC.localized()
                                } else {
                                    Strings.EXPANDABLE_ROW_EXPAND_ICON_CONTENT_DESC.localized()
                                },
                                modifier = Modifier
                                    .semantics { role = Role.Button }
                                    .size(PADDING_XL),
                                tint = if (isSystemInDarkTheme()) {
                                    MaterialTheme.colorScheme.onSurface
                                } else {
                                    LocalContentColor.current
                                },
                            )
                        }
                    }

                    // Collapsed-only details below the header
                    if (!isExpanded && details != null) {
                        Box(
                            modifier = Modifier
                                .padding(top = PADDING_M)
                                .fillMaxWidth(),
                        ) {
                            Box {
                                details()
                            }
                        }
                    }

                    // `AnimatedVisibility` keeps `content` composed until the shrink-and-fade exit
                    // finishes, so it can briefly overlap the details box that reappears on
                    // collapse.
                    AnimatedVisibility(
                        visible = isExpanded,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(top = PADDING_M)
                                .fillMaxWidth(),
                        ) {
                            content()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The angle in degrees is turned into two points opposite each other through the centre of a unit
 * square, each scaled by 1000. The brush's direction therefore turns one full circle as the angle
 * goes from 0 to 360.
 */
private fun createAnimatedGradientBrush(angle: Float): Brush {
    // Convert angle to radians for calculations
    val radians = (kotlin.math.PI * angle / 180.0).toFloat()

    // Calculate gradient direction based on angle
    val cosX = kotlin.math.cos(radians)
    val sinY = kotlin.math.sin(radians)

    // Create gradient that moves around the border
    val startX = 0.5f + cosX * 0.5f
    val startY = 0.5f + sinY * 0.5f
    // For example, at 0° cos is 1 and sin is 0, so start is (1, 0.5) and end is (0, 0.5), which
    // become (1000, 500) and (0, 500). At 90°, start is (500, 1000) and end is (500, 0).
    val endX = 0.5f - cosX * 0.5f
    val endY = 0.5f - sinY * 0.5f

    // Unit positions scaled to offsets
    return ACMAColors.aiGradientBrush(
        Offset(startX * 1000f, startY * 1000f),
        Offset(endX * 1000f, endY * 1000f),
    )
}
