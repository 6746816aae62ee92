/*
 * Turns list items into Compose UI for two kinds of text labels: plain labels, and labels that
 * carry an action. renderComponent2 is the entry point. It reads the item's style into a
 * LabelVariant and maps its alignment to a TextAlign. It then seeds one PaddingValues object with
 * Spacers.Small on every edge, raises the edges named in paddedEdges, and hands all of it to
 * renderLabel or renderLabelAction. Those renderers pick a layout per variant and may overwrite
 * the same padding object again before using it, so the final spacing depends on that order of
 * writes. Taps and the empty-data metric go back through the optional ChartEventListener, and
 * nothing is reported when it is null.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelVariant
import com.amazon.aws.console.mobile.miroza_aws.components.TextAlignment
import app.list.ListItem
import app.ui.theme.ThemeColors
import app.ui.theme.Spacers
import miroza.ext.ChartEventListener

/**
 * Render LabelActionComponent - clickable label with action
 */
@Composable
fun renderLabelAction(
    component: LabelActionComponent,
    listener: ChartEventListener?,
    text: String,
    labelVariant: LabelVariant?,
    semanticsRole: TextAlign?,
    padding: PaddingValues
) {
    // Each variant draws its own layout. A null variant, or any variant not listed, falls to the
    // final branch, which draws full-width text with no tap handling.
    when (labelVariant) {
        LabelVariant.LabelActionButton -> {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .padding(Spacers.Medium)
            ) {
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // Tapping the text reports the component itself to the listener; with
                            // a null listener the tap does nothing.
                            detectTapGestures(onTap = { listener?.handleAction(component) })
                        },
                    color = ThemeColors.action,
                    fontSize = 17.sp,
                    textAlign = semanticsRole,
                    style = MaterialTheme.typography.body1
                )
            }
        }
        LabelVariant.LabelActionCard -> {
            // Card fill follows the theme: dark surface when the theme is not light, light surface
            // otherwise. A component color of "hydrogen" replaces either one with the plain
            // background color.
            var cardColor = if (!MaterialTheme.colors.isLight) ThemeColors.darkSurface else ThemeColors.lightSurface
            if (component.color == "hydrogen") {
                cardColor = MaterialTheme.colors.background
            }
            // The outer box paints the screen background, so the inset around the card shows that
            // background rather than the card color.
            Box(modifier = Modifier.background(MaterialTheme.colors.background)) {
                // An empty title gets the smaller outer inset because the title row below is
                // skipped too; for example, text "" gives Spacers.Small around the card and any
                // other text gives Spacers.Medium.
                Box(modifier = Modifier.padding(if (text != "") Spacers.Medium else Spacers.Small)) {
                    Column(modifier = Modifier.background(cardColor)) {
                        // The title row is only shown when there is a title
                        if (text != "") {
                            Text(
                                text = text,
                                modifier = Modifier.padding(Spacers.Medium),
                                color = ThemeColors.secondaryText(!MaterialTheme.colors.isLight),
                                style = MaterialTheme.typography.body2
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = Spacers.Medium, end = Spacers.Medium, bottom = Spacers.Medium)
                                .clickable(enabled = component.action != null) {
                                    listener?.handleAction(component)
                                },
                            horizontalArrangement = Arrangement.spacedBy(Spacers.IconGap),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // When actionText is null, the link text comes from a string resource
                            // instead.
                            Text(
                                text = component.actionText ?: stringResource(2132018017),
                                modifier = Modifier,
                                color = ThemeColors.action,
                                style = MaterialTheme.typography.body2
                            )
                            Icon(
                                painter = painterResource(2131230971),
                                contentDescription = stringResource(2132018183),
                                tint = ThemeColors.action
                            )
                        }
                    }
                }
            }
        }
        LabelVariant.LabelActionHeader -> {
            // Header edges replace any earlier value with Spacers.Large, while start and end below
            // are fixed at Spacers.Small and ignore the padding object. Example: paddedEdges
            // ["top"] moves top from Small to Medium in applyPaddedEdges, then to Large here, and
            // bottom stays Small.
            if(component.paddedEdges?.contains("top") == true) padding.top = Spacers.Large
            if(component.paddedEdges?.contains("bottom") == true) padding.bottom = Spacers.Large

            Box(
                modifier = Modifier.padding(
                    start = Spacers.Small,
                    top = padding.top,
                    end = Spacers.Small,
                    bottom = padding.bottom
                )
            ) {
                Column(modifier = Modifier.padding(Spacers.Medium)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Spacers.IconGap),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(2131230985),
                            contentDescription = stringResource(2132017557),
                            modifier = Modifier.fillMaxWidth(),
                            tint = ThemeColors.iconTint
                        )
                    }
                    // The title sits in its own row under the icon row, offset by a Medium top
                    // padding.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = Spacers.Medium),
                            color = ThemeColors.primaryText(!MaterialTheme.colors.isLight),
                            textAlign = semanticsRole,
                            style = MaterialTheme.typography.h4
                        )
                    }
                }
            }
        }
        // Both variants share this code and differ only in whether a background is painted.
        LabelVariant.LabelAction, LabelVariant.LabelActionNoBackground -> {
            // A hidden component emits nothing and returns before the padding is touched.
            if(component.isHidden == true) return

            if(component.paddedEdges?.contains("top") == true) padding.top = Spacers.Medium
            // Unlike applyPaddedEdges, this branch also accepts "left" for the start edge.
            // Example: paddedEdges ["left"] leaves start at Small after applyPaddedEdges and sets
            // it to Medium here.
            if(component.paddedEdges?.contains("start") == true || component.paddedEdges?.contains("left") == true) padding.start = Spacers.Medium
            if(component.paddedEdges?.contains("end") == true) padding.end = Spacers.Medium
            if(component.paddedEdges?.contains("bottom") == true) padding.bottom = Spacers.Medium

            // Only the NoBackground variant drops the background modifier; padding, tap handling
            // and text style are the same for both.
            val boxModifier = if (labelVariant == LabelVariant.LabelActionNoBackground) {
                Modifier
            } else {
                Modifier.background(MaterialTheme.colors.background)
            }
            Box(modifier = boxModifier) {
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = padding.start, top = padding.top, end = padding.end, bottom = padding.bottom)
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { listener?.handleAction(component) })
                        },
                    color = ThemeColors.action,
                    textAlign = semanticsRole,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        else -> {
            // Here the background is chosen from the raw type string rather than the variant, so a
            // type of "labelActionNoBackground" is drawn without background even when its style
            // gave no known variant.
            val background = Modifier.background(MaterialTheme.colors.background)
            Box(modifier = if (component.type == "labelActionNoBackground") Modifier else background) {
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = padding.start, top = padding.top, end = padding.end, bottom = padding.bottom)
                        .fillMaxWidth(),
                    color = ThemeColors.secondaryText(!MaterialTheme.colors.isLight),
                    textAlign = semanticsRole,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

/**
 * Render Label component based on its variant and type
 */
@Composable
fun renderLabel(
    component: LabelComponent,
    listener: ChartEventListener?,
    text: String,
    labelVariant: LabelVariant?,
    semanticsRole: TextAlign?,
    padding: PaddingValues
) {
    // The leading and trailing icon variants make the whole row a click target that reports the
    // component to the listener. Every other variant, including null, uses the last branch, which
    // has no click handling.
    when (labelVariant) {
        LabelVariant.LabelLeadingIcon -> {
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .fillMaxWidth()
                    .padding(Spacers.Medium)
                    .clickable { listener?.handleAction(component) },
                horizontalArrangement = Arrangement.spacedBy(Spacers.IconGap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131230959),
                    contentDescription = stringResource(2132017433),
                    modifier = Modifier.size(Spacers.Medium),
                    tint = ThemeColors.secondaryText(!MaterialTheme.colors.isLight)
                )
                Text(
                    text = text,
                    color = ThemeColors.primaryText(!MaterialTheme.colors.isLight),
                    textAlign = semanticsRole,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        LabelVariant.LabelTrailingIcon -> {
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .fillMaxWidth()
                    .padding(Spacers.Medium)
                    .clickable { listener?.handleAction(component) },
                horizontalArrangement = Arrangement.spacedBy(Spacers.IconGap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    color = ThemeColors.primaryText(!MaterialTheme.colors.isLight),
                    textAlign = semanticsRole,
                    style = MaterialTheme.typography.body2
                )
                Icon(
                    painter = painterResource(2131230982),
                    contentDescription = stringResource(2132017211),
                    modifier = Modifier.size(Spacers.Medium),
                    tint = ThemeColors.action
                )
            }
        }
        else -> {
            // Start and end are set to Spacers.Medium unconditionally, replacing the Small
            // defaults and anything applyPaddedEdges wrote. Example: with no paddedEdges the label
            // ends up Small on top and bottom and Medium on start and end.
            var contentAlignment: Alignment = Alignment.TopStart
            padding.start = Spacers.Medium
            padding.end = Spacers.Medium

            // The background stays transparent unless the color is "hydrogen" or the type is
            // "labelNoDataFound".
            var backgroundColor = Color.Transparent
            if (component.color == "hydrogen") {
                backgroundColor = MaterialTheme.colors.background
            }
            // The no-data label is centered, padded Medium on top, end and bottom, always painted
            // with the background color, and reports a metric.
            if (component.type == "labelNoDataFound") {
                contentAlignment = Alignment.Center
                padding.end = Spacers.Medium
                padding.top = Spacers.Medium
                padding.bottom = Spacers.Medium
                backgroundColor = MaterialTheme.colors.background
                // This logs an "empty_v_" metric when the label enters composition, not on every
                // recomposition.
                LaunchedEffect(component) {
                    // The third argument is passed as null; with a null listener no metric is
                    // logged.
                    listener?.logMetric(component, "empty_v_", null)
                }
            }
            // The padding modifier comes after background and fillMaxWidth, so the painted area
            // includes the padding around the text.
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .focusable()
                    .padding(start = padding.start, top = padding.top, end = padding.end, bottom = padding.bottom),
                contentAlignment = contentAlignment
            ) {
                Text(
                    text = text,
                    modifier = Modifier.focusable(),
                    color = ThemeColors.primaryText(!MaterialTheme.colors.isLight),
                    textAlign = semanticsRole,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

/**
 * Main entry point.
 * Detects type and routes to Label or LabelAction renderer
 */
@Composable
fun renderComponent2(
    item: ListItem,
    listener: ChartEventListener?
) {
    // A null style gives a null variant, which sends both renderers to their fallback branch.
    val labelVariant: LabelVariant? = item.style?.let { LabelVariant.fromString(it) }

    // Alignment stays Left for any item that is neither label component type.
    var semanticsRole: TextAlign = TextAlign.Left
    when (item) {
        is LabelComponent -> semanticsRole = toAlignmentValue(item.alignment)
        is LabelActionComponent -> semanticsRole = toAlignmentValue(item.alignment)
        else -> {  }
    }

    // Items without a title render nothing; the title is the text every branch displays.
    item.title?.let { text ->
        val padding = PaddingValues()
        padding.top = Spacers.Small
        padding.bottom = Spacers.Small
        padding.start = Spacers.Small
        padding.end = Spacers.Small
        // An item of any other type that has a title passes through this when without drawing
        // anything.
        when (item) {
            is LabelActionComponent -> {
                // Listed edges move from Spacers.Small to Spacers.Medium before the renderer runs,
                // and the renderer may change them again.
                applyPaddedEdges(item.paddedEdges, padding)
                renderLabelAction(item, listener, text, labelVariant, semanticsRole, padding)
            }
            is LabelComponent -> {
                applyPaddedEdges(item.paddedEdges, padding)
                when (item.type) {
                    "label" -> {
                        // Only the plain "label" type is wrapped in SelectionContainer, so its
                        // text can be selected and copied; other label types cannot be selected.
                        SelectionContainer {
                            renderLabel(item, listener, text, labelVariant, semanticsRole, padding)
                        }
                    }
                    else -> {
                        renderLabel(item, listener, text, labelVariant, semanticsRole, padding)
                    }
                }
            }
        }
    }
}
    /**
     * Maps a TextAlignment to the matching TextAlign
     */
fun toAlignmentValue(alignment: TextAlignment): TextAlign {
    // Natural maps to Start, which follows the layout direction, while Left and Right stay fixed
    // whatever the direction.
    return when (alignment) {
        TextAlignment.Left -> TextAlign.Left
        TextAlignment.Right -> TextAlign.Right
        TextAlignment.Center -> TextAlign.Center
        TextAlignment.Justified -> TextAlign.Justify
        TextAlignment.Natural -> TextAlign.Start
    }
}

/**
 * Writes into the given padding object in place and ignores unrecognized edge names; "left" is not
 * accepted here. Example: ["top", "end"] sets top and end to Spacers.Medium and leaves start and
 * bottom as they were.
 */
fun applyPaddedEdges(paddedEdges: List<String>, padding: PaddingValues) {
    paddedEdges?.let {
        if(it.contains("top")) padding.top = Spacers.Medium
        if(it.contains("start")) padding.start = Spacers.Medium
        if(it.contains("end")) padding.end = Spacers.Medium
        if(it.contains("bottom")) padding.bottom = Spacers.Medium
    }
}
