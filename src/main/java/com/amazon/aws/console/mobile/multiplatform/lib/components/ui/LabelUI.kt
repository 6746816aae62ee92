/*
 * Renders list items as Compose labels. LabelUI reads the item's style into a LabelVariant, picks
 * a text alignment and fills a mutable Paddings holder from the item's paddedEdges, then hands off
 * to GetLabelUI or GetLabelActionUI, which switch on that variant. Those renderers may overwrite
 * single edges of the same Paddings before using it. Taps go to the optional ChartEventListener
 * through onActionTriggered, onTargetSelected and logMetric. An item with no title, or one that is
 * neither label kind, draws nothing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SIZE_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelVariant
import com.amazon.aws.console.mobile.nahual_aws.components.TextAlignment
import miroza.ext.ChartEventListener
import app.list.ListItem

@Composable
fun LabelUI(
    component: ListItem,
    interactionPerformer: ChartEventListener? = null,
) {
    // Left is the fallback; both checks below can overwrite it, and an item that is both kinds
    // ends with the LabelActionComponent alignment because that check runs second.
    var textAlignment = TextAlign.Left
    // A null style gives a null variant, which lands in the else branch of whichever renderer
    // runs.
    val labelVariant = component.style?.let { LabelVariant.fromString(it) }

    if (component is LabelComponent)
        textAlignment = getTextAlignment(component.alignment)

    if (component is LabelActionComponent)
        textAlignment = getTextAlignment(component.alignment)

    val title = component.title

    // A null title skips all drawing, so the renderers below can take title as non-null.
    title?.let {
        // A fresh holder is built on each composition, so edge changes made by the renderers never
        // carry over to the next one.
        val paddings = Paddings()

        // The action kind is tested first, so an item that is both kinds renders as an action
        // label.
        if (component is LabelActionComponent) {
            setComponentPaddings(component.paddedEdges, paddings)

            GetLabelActionUI(
                component,
                interactionPerformer,
                title,
                labelVariant,
                textAlignment,
                paddings = paddings
            )
        } else if (component is LabelComponent) {
            setComponentPaddings(component.paddedEdges, paddings)

            // Only plain labels are wrapped for text selection; action labels stay tap targets
            // without selection.
            SelectionContainer {
                GetLabelUI(component, interactionPerformer, title, labelVariant, textAlignment, paddings)
            }
        }
    }
}

/**
 * An empty list leaves the holder's starting values as they are. Otherwise every edge is reset to
 * PADDING_NONE and only the listed names get PADDING_L; for example ["top","bottom"] gives top =
 * bottom = PADDING_L and start = end = PADDING_NONE. Names must match exactly, so "left" is not
 * recognised here.
 */
private fun setComponentPaddings(paddedEdges: List<String>, paddings: Paddings) {
    if (paddedEdges.isEmpty())
        return

    paddings.top = PADDING_NONE
    paddings.bottom = PADDING_NONE
    paddings.start = PADDING_NONE
    paddings.end = PADDING_NONE

    if (paddedEdges.contains("top")) {
        paddings.top = PADDING_L
    }

    if (paddedEdges.contains("start")) {
        paddings.start = PADDING_L
    }

    if (paddedEdges.contains("end")) {
        paddings.end = PADDING_L
    }

    if (paddedEdges.contains("bottom")) {
        paddings.bottom = PADDING_L
    }
}

// Maps the component's alignment onto the Compose text alignment
private fun getTextAlignment(alignment: TextAlignment): TextAlign =
    when (alignment) {
        TextAlignment.Center -> TextAlign.Center
        TextAlignment.Justified -> TextAlign.Justify
        TextAlignment.Left -> TextAlign.Left
        TextAlignment.Right -> TextAlign.Right
        // Natural maps to Start, which follows the layout direction, while Left and Right stay
        // fixed whatever the direction.
        TextAlignment.Natural -> TextAlign.Start
    }

/**
 * Chooses a layout by variant. The icon variants ignore the paddings argument and use a fixed
 * PADDING_L, while every other variant, including a null one, draws plain text inside a padded
 * Box.
 */
@Composable
fun GetLabelUI(
    component: LabelComponent,
    interactionPerformer: ChartEventListener? = null,
    title: String,
    labelVariant: LabelVariant?,
    textAlignment: TextAlign?,
    paddings: Paddings,
) {
    when (labelVariant) {
        LabelVariant.CopyIcon -> {
            // clickable comes after padding, so only the inset area reacts to taps; the call
            // passes action, id and the component itself.
            Row(
                modifier = Modifier
                    .background(colorScheme().material.background)
                    .fillMaxWidth()
                    .padding(PADDING_L)
                    .clickable {
                        interactionPerformer?.onActionTriggered(component.action, component.id, component)
                    },
                horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The copy icon leads the text, while in the info variant the icon trails it.
                Icon(
                    imageVector = ACMAIcons.ContentCopy,
                    contentDescription = "Copy",
                    modifier = Modifier.size(PADDING_L),
                    tint = colorScheme().material.onSurfaceVariant,
                )
                Text(
                    text = title,
                    color = colorScheme().material.onSurface,
                    textAlign = textAlignment,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        LabelVariant.InfoIcon -> {
            Row(
                modifier = Modifier
                    .background(colorScheme().material.background)
                    .fillMaxWidth()
                    .padding(PADDING_L)
                    .clickable {
                        interactionPerformer?.onActionTriggered(component.action, component.id, component)
                    },
                horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    color = colorScheme().material.onSurface,
                    textAlign = textAlignment,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Icon(
                    imageVector = ACMAIcons.Information,
                    contentDescription = "Additional information",
                    modifier = Modifier.size(PADDING_L),
                    tint = colorScheme().material.primary,
                )
            }
        }

        else -> {
            // Only the "labelNoDataFound" type is centred in its box; all others sit at the top
            // start.
            val contentAlignment =
                if (component.type == "labelNoDataFound") Alignment.Center else Alignment.TopStart

            // Start and end are forced to PADDING_L whatever paddedEdges said; top and bottom keep
            // the values setComponentPaddings left.
            paddings.start = PADDING_L
            paddings.end = PADDING_L

            // The theme background is drawn only for the "hydrogen" color or the no-data type; all
            // other labels are transparent and show what lies behind them.
            val backgroundColor =
                if (component.color == "hydrogen" || component.type == "labelNoDataFound")
                    colorScheme().material.background
                else
                    Color.Transparent

            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .padding(paddings.start, paddings.top, paddings.end, paddings.bottom),
                contentAlignment = contentAlignment,
            ) {
                Text(
                    text = title,
                    color = colorScheme().material.onSurface,
                    textAlign = textAlignment,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Chooses an action-label layout by variant. Some branches change single edges of the shared
 * paddings before drawing, and the LabelAction branches draw nothing when the item is hidden.
 */
@Composable
fun GetLabelActionUI(
    component: LabelActionComponent,
    interactionPerformer: ChartEventListener? = null,
    title: String,
    labelVariant: LabelVariant?,
    textAlignment: TextAlign?,
    paddings: Paddings,
) {
    when (labelVariant) {
        LabelVariant.LabelNativeAction -> {
            // The padding sits outside the text, and the text fills the width, so the whole inner
            // row is tappable; only the action is reported, without id.
            Box(
                modifier = Modifier
                    .background(colorScheme().material.background)
                    .padding(PADDING_L)
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            interactionPerformer?.onActionTriggered(component.action)
                        },
                    color = colorScheme().material.primary,
                    fontSize = 17.sp,
                    textAlign = textAlignment,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

        LabelVariant.LabelWebAction -> {
            // The card uses the plain background for "hydrogen" and a raised surface colour
            // otherwise, set inside the outer background box.
            val cardColor =
                if (component.color == "hydrogen")
                    colorScheme().material.background
                else
                    colorScheme().material.surfaceContainerHigh

            Box(modifier = Modifier.background(colorScheme().material.background)) {
                // With an empty title the card loses its outer padding and the title row, so only
                // the link row shows, flush with the edges.
                Box(modifier = Modifier.padding(if (title.isNotEmpty()) PADDING_L else PADDING_NONE)) {
                    Column(
                        modifier = Modifier.background(cardColor),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        if (title.isNotEmpty()) {
                            Text(
                                text = title,
                                modifier = Modifier.padding(PADDING_L),
                                color = colorScheme().material.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }

                        // clickable is turned off when there is no action, so a null action gives
                        // no tap response at all.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = PADDING_L, end = PADDING_L, bottom = PADDING_L)
                                .clickable(enabled = component.action != null) {
                                    interactionPerformer?.onActionTriggered(component.action)
                                },
                            horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null actionText falls back to the fixed English caption.
                            Text(
                                text = component.actionText ?: "Open in browser",
                                color = colorScheme().material.primary,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Icon(
                                imageVector = ACMAIcons.External,
                                contentDescription = "External link",
                                tint = colorScheme().material.primary,
                            )
                        }
                    }
                }
            }
        }

        LabelVariant.LabelWithErrorIcon -> {
            // we only handle padding top/bottom for this component
            if (component.paddedEdges.contains("top"))
                // Only listed edges become PADDING_XXXL; unlisted ones keep what
                // setComponentPaddings set, which is PADDING_NONE when the list is not empty.
                paddings.top = PADDING_XXXL

            if (component.paddedEdges.contains("bottom"))
                paddings.bottom = PADDING_XXXL

            // Padding comes before background here, so the vertical space stays outside the
            // coloured area, and start and end get none.
            Box(
                modifier = Modifier
                    .padding(PADDING_NONE, paddings.top, PADDING_NONE, paddings.bottom)
                    .background(colorScheme().material.background)
            ) {
                Column(
                    modifier = Modifier.padding(PADDING_L),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(imageVector = ACMAIcons.Error,
                            contentDescription = "Error",
                            modifier = Modifier.size(SIZE_M),
                            tint = colorScheme().material.error)
                    }

                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = PADDING_L),
                            color = colorScheme().material.onSurface,
                            textAlign = textAlignment,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
            }
        }

        // Both variants share one layout and differ only in whether the theme background is drawn.
        LabelVariant.LabelAction,
        LabelVariant.LabelActionNoBackground -> {
            // A hidden item returns before emitting anything, so it takes no space in the list.
            if (component.isHidden)
                return

            // check if we even have padding defined
            if (component.paddedEdges.contains("top"))
                paddings.top = PADDING_L

            // setComponentPaddings already gave these same values for top, start, end and bottom;
            // the added effect here is that "left" also sets start.
            if (component.paddedEdges.contains("start") || component.paddedEdges
                    .contains("left")
            )
                paddings.start = PADDING_L

            if (component.paddedEdges.contains("end"))
                paddings.end = PADDING_L

            if (component.paddedEdges.contains("bottom"))
                paddings.bottom = PADDING_L

            val backgroundModifier =
                if (labelVariant == LabelVariant.LabelActionNoBackground)
                    Modifier
                else
                    Modifier.background(colorScheme().material.background)

            // The same paddings are applied to this Box and again to the Text below, so a listed
            // edge ends up with twice PADDING_L of space, for example 2 × PADDING_L above the text
            // when "top" is listed.
            Box(
                modifier = backgroundModifier
                    .padding(paddings.start, paddings.top, paddings.end, paddings.bottom)
            ) {
                val onTouch =
                    Modifier.pointerInput(component, interactionPerformer) {
                        // Because a double-tap handler is supplied, even an empty one, onTap fires
                        // only once the double-tap timeout has passed.
                        detectTapGestures(
                            onDoubleTap = {},
                            onLongPress = {},
                            onPress = {},
                            onTap = {
                                val suffix = component.title?.lowercase()?.replace(" ", "_") ?: "unknown_title"
                                interactionPerformer?.logMetric(
                                    component,
                                    "label_link_tap_$suffix",
                                    null,
                                )

                                component.target?.let {
                                    interactionPerformer?.onTargetSelected(it)
                                }

                                interactionPerformer?.onActionTriggered(
                                    component.action, id = component.id
                                )
                            },
                        )
                    }

                Text(
                    text = title,
                    modifier = Modifier
                        .padding(paddings.start, paddings.top, paddings.end, paddings.bottom)
                        .then(onTouch),
                    color = colorScheme().material.primary,
                    textAlign = textAlignment,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        else -> {
            // This branch tests the raw type string rather than the variant, draws no tap
            // handling, and uses the paddings exactly as setComponentPaddings left them.
            val backgroundModifier =
                if (component.type == "labelActionNoBackground")
                    Modifier
                else
                    Modifier.background(colorScheme().material.background)

            Box(modifier = backgroundModifier) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(paddings.start, paddings.top, paddings.end, paddings.bottom)
                        .fillMaxWidth(),
                    color = colorScheme().material.onSurfaceVariant,
                    textAlign = textAlignment,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}
