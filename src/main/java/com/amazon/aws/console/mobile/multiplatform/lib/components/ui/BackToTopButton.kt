package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The argument is ignored; the offset is always the shared spacing constant.
 */
private fun backToTopInitialOffsetY(@Suppress("UNUSED_PARAMETER") fullHeight: Int): Int =
    SpacesKt.getBACK_TO_TOP_INITIAL_OFFSET_Y()

/**
 * Caches the back-to-top button content: an arrow icon, a gap and a label.
 */
@Composable
private fun BackToTopButtonContent() {
    Icon(Icons.Filled.ArrowUpward, contentDescription = null, tint = colorScheme().material.primary)
    Spacer(modifier = Modifier.width(Dp(SpacesKt.getPADDING_S())))
    Text(
        text = Strings.BACK_TO_TOP.localized(),
        modifier = Modifier.padding(end = Dp(SpacesKt.getPADDING_M())),
        color = colorScheme().material.primary,
    )
}

@Composable
private fun BackToTopButtonBody(onClick: () -> Unit, modifier: Modifier) {
    // Height, padding and a rounded shape of PADDING_C radius are applied on top of the
    // caller's modifier.
    val buttonModifier = modifier
        .height(Dp(SpacesKt.getBUTTON_HEIGHT()))
        .shadow(Dp(SpacesKt.getPADDING_M()), RoundedCornerShape(Dp(SpacesKt.getPADDING_C())))
    val buttonShape = RoundedCornerShape(Dp(SpacesKt.getPADDING_C()))
    val buttonColors = ButtonDefaults.buttonColors(containerColor = colorScheme().material.onPrimary)
    // Zero elevation in every state
    val noElevation = 0.dp
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        shape = buttonShape,
        colors = buttonColors,
        elevation = ButtonDefaults.buttonElevation(noElevation, noElevation, noElevation, noElevation),
    ) {
        BackToTopButtonContent()
    }
}

/**
 * A floating back-to-top button that animates in and out with its visibility flag.
 */
@Composable
fun BackToTopButton(visible: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val transformOrigin = TransformOrigin(
        SpacesKt.getBACK_TO_TOP_TRANSFORM_ORIGIN_X(),
        SpacesKt.getBACK_TO_TOP_TRANSFORM_ORIGIN_Y()
    )
    // The enter scale uses a spring of stiffness 400 so the button settles quickly without
    // long overshoot.
    val enterSpring = spring<Float>(stiffness = Spring.StiffnessMediumLow)
    // Enter combines slide, expand, scale from 0.92 about the transform origin, and fade from the initial
    // alpha; exit combines slide, shrink, fade and a scale to the target scale.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = ::backToTopInitialOffsetY) + expandVertically() +
            scaleIn(animationSpec = enterSpring, initialScale = 0.92f, transformOrigin = transformOrigin) +
            fadeIn(initialAlpha = SpacesKt.getBACK_TO_TOP_INITIAL_ALPHA()),
        exit = slideOutVertically() + shrinkVertically() + fadeOut() +
            scaleOut(animationSpec = spring(stiffness = Spring.StiffnessMediumLow), targetScale = SpacesKt.getBACK_TO_TOP_TARGET_SCALE()),
    ) {
        BackToTopButtonBody(onClick, Modifier)
    }
}
