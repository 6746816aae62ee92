/*
 * Shows a text label with a dashed underline that opens and closes a rich Material 3 tooltip when
 * tapped, inside the app theme. ACMATooltip creates one persistent TooltipState and passes it to
 * both the label's click handler and TooltipContent. Because they share that state, the label tap
 * and the tooltip's close icon act on the same tooltip. TooltipContent shows the message followed
 * by a link whose click sends the annotation string to the caller's handler, beside a close icon.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.graphics.DashPathEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.DpSize
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DASHED_LINE_WIDTH
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.coroutines.launch

/**
 * Only a tap on the label opens the tooltip; onTooltipShown runs just before each opening, and
 * link taps go to onHandleLinkTag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ACMATooltip(
    killSwitch: String,
    modifier: Modifier = Modifier,
    onTooltipShown: () -> Unit = {},
    localizedText: String,
    linkText: String,
    annotation: String,
    onHandleLinkTag: (String) -> Unit
) {
    // Persistent, so the tooltip stays open until it is dismissed instead of hiding after a
    // timeout; remembering the state keeps it across recomposition.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // TooltipState.show suspends, so opening the tooltip needs a scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()
    AcmaTheme {
        TooltipBox(
            positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(PADDING_M_L),
            tooltip = {
                RichTooltip(
                    caretSize = DpSize(PADDING_XXL, PADDING_XL),
                    shape = RoundedCornerShape(PADDING_XL),
                    colors = TooltipDefaults.richTooltipColors().copy(
                        contentColor = colorScheme().material.surface,
                        containerColor = colorScheme().material.surface
                    )
                ) {
                    // Content and container colors are both surface, so anything inside must set
                    // its own color; TooltipContent gives its Text and Icon onSurface for this
                    // reason.
                    Column(modifier = Modifier.padding(vertical = PADDING_L)) {
                        TooltipContent(
                            localizedText,
                            linkText,
                            annotation,
                            onHandleLinkTag,
                            tooltipState
                        )
                    }
                }
            },
            state = tooltipState
        ) {
            // Read here because the drawBehind lambda runs at draw time, not during composition.
            val lineColor = colorScheme().material.onSurface
            Text(
                text = killSwitch,
                style = getACMATypography().bodyMedium,
                color = colorScheme().material.onSurface,
                modifier = modifier
                    .clickable {
                        // A tap toggles the tooltip: a visible one is closed directly, and a
                        // hidden one is opened in a coroutine.
                        if (tooltipState.isVisible) {
                            tooltipState.dismiss()
                        } else {
                            coroutineScope.launch {
                                // Runs before show, which suspends, so this callback is not held
                                // up by the opening.
                                onTooltipShown()
                                tooltipState.show()
                            }
                        }
                    }
                    // Dashed underline along the bottom edge of the anchor text
                    .drawBehind {
                        // The line runs along y = size.height, the bottom edge; for a 120 by 20 px
                        // label it goes from (0, 20) to (120, 20), with dashes and gaps of equal
                        // length.
                        val height = size.height
                        val width = size.width
                        drawLine(
                            color = lineColor,
                            start = Offset(FLOAT_ZERO, height),
                            end = Offset(width, height),
                            pathEffect = DashPathEffect(
                                floatArrayOf(
                                    DASHED_LINE_WIDTH,
                                    DASHED_LINE_WIDTH
                                ), FLOAT_ZERO
                            ).toComposePathEffect()
                        )
                    }
            )
        }
    }
}

/**
 * Takes the tooltip state from ACMATooltip so the close icon dismisses the same tooltip the label
 * opened.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipContent(
    localizedText: String,
    linkText: String, annotation: String, onHandleLinkTag: (String) -> Unit,
    localTooltipState: TooltipState
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Builds localizedText followed by linkText; only the linkText range carries the clickable
        // link span.
        val annotatedTextMessage = buildAnnotatedString {
            append(localizedText)
            // The link copies bodyMedium's font settings so it matches the text around it; only
            // its primary color and underline differ.
            val linkStyle = SpanStyle(
                color = colorScheme().material.primary,
                fontStyle = getACMATypography().bodyMedium.fontStyle,
                fontSize = getACMATypography().bodyMedium.fontSize,
                fontFamily = getACMATypography().bodyMedium.fontFamily,
                fontWeight = getACMATypography().bodyMedium.fontWeight,
                textDecoration = TextDecoration.Underline
            )
            // Clicking the link passes the annotation to the handler
            withLink(
                LinkAnnotation.Clickable(
                    tag = linkText,
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = LinkInteractionListener { onHandleLinkTag(annotation) }
                )
            ) {
                // The tag is linkText, but the handler receives annotation, not the tag.
                append(linkText)
            }
        }
        val typography = getACMATypography()
        // Only the Text has a weight, so it takes all the row width left after the fixed-size
        // icon, and long messages wrap instead of pushing the icon out.
        Text(
            text = annotatedTextMessage,
            modifier = Modifier.weight(FLOAT_XXS),
            color = colorScheme().material.onSurface,
            style = typography.bodyMedium
        )
        // Tapping the icon dismisses the shared tooltip state.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = Strings.CLOSE.localized(),
            modifier = Modifier.size(PADDING_L)
                .clickable { localTooltipState.dismiss() },
            tint = colorScheme().material.onSurface
        )
    }
}
