package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.action.ChainedAction
import app.list.ListItem
import app.list.Target
import com.amazon.aws.console.mobile.miroza_aws.components.CardCatalogComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryResolverKt
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ELEVATION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.HorizontalSeparation
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_NONE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

// The feed cards. The action
// callback receives the action and an id, the target callback the target.

private const val MAX_HIGHLIGHTED_VALUES = 3

/**
 * Icon cards get the icon layout. Every other list item, including other card types, falls back
 * to the standard title, subtitle and accessory layout. The metrics and alarms handlers are not
 * passed to the wrapper.
 */
@Composable
fun ACMACard(
    component: ListItem,
    modifier: Modifier = Modifier,
    onActionTriggered: ((ChainedAction, String) -> Unit)? = null,
    onTargetSelected: ((Target) -> Unit)? = null,
    onMetricsSelected: ((List<MetricsPayload>, String) -> Unit)? = null,
    onAlarmsSelected: ((String, String, String?) -> Unit)? = null,
) {
    val content: @Composable () -> Unit = if (component is CardIconComponent) {
        { ACMAIconCardContent(component) }
    } else {
        { ACMAStandardCardContent(component) }
    }
    ACMACardWrapper(component, modifier, onActionTriggered, onTargetSelected, content)
}

/**
 * A null title or subtitle renders nothing. The title is marked as a heading.
 */
@Composable
fun ACMACardHeader(title: String?, subtitle: String?) {
    if (title != null) {
        Text(
            title,
            Modifier.semantics(mergeDescendants = false) { heading() },
            color = colorScheme().material.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getACMATypography().titleLarge
        )
    }
    if (subtitle != null) {
        Text(
            subtitle,
            color = colorScheme().material.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getACMATypography().bodyMedium
        )
    }
}

/**
 * The card is wrapped in the app theme so the colours come from that theme, whatever the caller's
 * theme is. The surface takes the full width of the given modifier and the theme's elevation, with
 * rounded corners of PADDING_M_L; it reacts to taps only if the component is enabled and has an
 * action or a target.
 */
@Composable
fun ACMACardWrapper(
    component: ListItem,
    modifier: Modifier = Modifier,
    onActionTriggered: ((ChainedAction, String) -> Unit)? = null,
    onTargetSelected: ((Target) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    AcmaTheme {
        val clickable = component.isEnabled && (component.action != null || component.target != null)
        Surface(
            modifier.fillMaxWidth(1f).clickable(clickable) { onCardClick(component, onTargetSelected, onActionTriggered) },
            shape = RoundedCornerShape(PADDING_M_L),
            color = colorScheme().material.surface,
            shadowElevation = ELEVATION
        ) {
            content()
        }
    }
}

/**
 * The target callback runs before the action callback, and both run when both exist. Each is
 * skipped when either the value or its callback is null. The component's own id is passed along
 * with the action.
 */
private fun onCardClick(component: ListItem, onTarget: ((Target) -> Unit)?, onAction: ((ChainedAction, String) -> Unit)?) {
    val target = component.target
    if (target != null && onTarget != null) {
        onTarget(target)
    }
    val action = component.action
    if (action != null && onAction != null) {
        onAction(action, component.id)
    }
}

/**
 * Draws the header followed by one row per titled child. Each row becomes clickable on its own
 * using the card's action and target callbacks.
 */
@Composable
fun ACMACatalogCardContent(
    component: CardCatalogComponent,
    modifier: Modifier = Modifier,
    onActionTriggered: ((ChainedAction, String) -> Unit)? = null,
    onTargetSelected: ((Target) -> Unit)? = null,
) {
    Column(
        Modifier.fillMaxWidth(1f).padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
        horizontalAlignment = Alignment.Start
    ) {
        ACMACardHeader(component.title, component.subtitle)
        val children = component.children
        // A null children list draws only the header. An empty list still emits an empty column.
        if (children != null) {
            Column(verticalArrangement = Arrangement.spacedBy(PADDING_XS), horizontalAlignment = Alignment.Start) {
                for (child in children) {
                    // A child without a title is skipped entirely, including its subtitle and
                    // click area.
                    val title = child.title ?: continue
                    // A child row reacts to taps only when it is enabled and has an action or a
                    // target.
                    val clickable = child.isEnabled && (child.action != null || child.target != null)
                    Column(
                        Modifier.fillMaxWidth(1f).wrapContentHeight()
                            .clickable(clickable) { onCardClick(child, onTargetSelected, onActionTriggered) }
                            .padding(vertical = PADDING_XS),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(title, color = colorScheme().material.onSurface, style = getACMATypography().bodyMedium)
                        // A missing subtitle shows as "-" so every catalog row keeps two lines of
                        // text.
                        Text(
                            child.subtitle ?: "-",
                            color = colorScheme().material.onSurfaceVariant,
                            style = getACMATypography().bodySmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the title in a status colour, followed by the subtitle and an optional description. The
 * action and target callbacks are not read.
 */
@Composable
fun ACMAEventMessageCardContent(
    component: CardEventMessageComponent,
    modifier: Modifier = Modifier,
    onActionTriggered: ((ChainedAction, String) -> Unit)? = null,
    onTargetSelected: ((Target) -> Unit)? = null,
) {
    Column(
        Modifier.fillMaxWidth(1f).padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
        horizontalAlignment = Alignment.Start
    ) {
        val title = component.title
        if (title != null) {
            // Without status categories, the title always uses the default colour.
            val category = component.dataStatusCategories?.let { StatusCategoryResolverKt.resolve(it, title) }
            // Positive titles use the success colour, Negative titles the error colour, and
            // Inactive and unresolved titles both onSurface.
            val titleColor = when (category) {
                StatusCategory.Positive -> colorScheme().success
                StatusCategory.Negative -> MaterialTheme.colorScheme.error
                StatusCategory.Inactive -> MaterialTheme.colorScheme.onSurface
                else -> MaterialTheme.colorScheme.onSurface
            }
            Text(
                title,
                Modifier.semantics(mergeDescendants = false) { heading() },
                color = titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getACMATypography().titleMedium
            )
        }
        val subtitle = component.subtitle
        if (subtitle != null) {
            Text(
                subtitle,
                color = colorScheme().material.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getACMATypography().bodyMedium
            )
        }
        val descriptionText = component.descriptionText
        if (descriptionText != null) {
            // A PADDING_S spacer separates the description from the lines above it.
            Spacer(Modifier.height(PADDING_S))
            Text(descriptionText, color = colorScheme().material.onSurface, style = getACMATypography().bodyMedium)
        }
    }
}

/**
 * Renders the metrics and alarms summary inside a tinted inner surface. The action and target
 * callbacks do not affect this card's content.
 */
@Composable
fun ACMAHealthCardContent(
    component: CardHealthComponent,
    modifier: Modifier = Modifier,
    onActionTriggered: ((ChainedAction, String) -> Unit)? = null,
    onTargetSelected: ((Target) -> Unit)? = null,
    onMetricsSelected: ((List<MetricsPayload>, String) -> Unit)? = null,
    onAlarmsSelected: ((String, String, String?) -> Unit)? = null,
) {
    // The padding is PADDING_L on the start, top and end and PADDING_M at the bottom.
    Column(
        Modifier.fillMaxWidth(1f).padding(PADDING_L, PADDING_L, PADDING_L, PADDING_M),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            Modifier.fillMaxWidth(1f),
            shape = RoundedCornerShape(PADDING_XS),
            color = colorScheme().material.background
        ) {
            ACMAHealthBody(component, onMetricsSelected, onAlarmsSelected)
        }
    }
}

@Composable
private fun ACMAHealthBody(
    component: CardHealthComponent,
    onMetricsClick: ((List<MetricsPayload>, String) -> Unit)?,
    onAlarmsClick: ((String, String, String?) -> Unit)?
) {
    Row(
        Modifier.fillMaxWidth(1f).padding(horizontal = PADDING_NONE),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The metrics cell is clickable only when the component has at least one metric. An
        // empty list still shows a count of "0" but ignores taps.
        Box(
            Modifier.weight(1f, true).padding(horizontal = PADDING_S, vertical = PADDING_M)
                .clickable(component.metrics.isNotEmpty()) {
                    // Does nothing when no callback was given.
                    onMetricsClick?.invoke(component.metrics, component.metricsSubtitle)
                },
            contentAlignment = Alignment.TopStart
        ) {
            HighlightedValueUI(Strings.METRICS.localized(), component.metrics.size.toString(), HighlightedValueStyle.DEFAULT)
        }
        HorizontalSeparation()
        // The alarms cell is clickable only when a title is present. It shows the title text as
        // the alarm count and "0" when the title is null.
        Box(
            Modifier.weight(1f, true).padding(horizontal = PADDING_S, vertical = PADDING_M)
                .clickable(component.title != null) {
                    // The alarms callback receives the metrics subtitle, with the alarm value
                    // and namespace.
                    onAlarmsClick?.invoke(component.alarmsValue, component.metricsSubtitle, component.alarmNamespace)
                },
            contentAlignment = Alignment.TopStart
        ) {
            HighlightedValueUI(Strings.IN_ALARM.localized(), component.title ?: "0", HighlightedValueStyle.POSITIVE_ZERO)
        }
        HorizontalSeparation()
        // A third weighted empty cell keeps the two values at the same widths as the three-column
        // highlight row.
        Spacer(Modifier.weight(1f, true))
    }
}

/**
 * Shows the header and, when children exist, a row of up to three highlighted values on a tinted
 * surface.
 */
@Composable
fun ACMAHighlightCardContent(
    component: HighlightCardComponent,
    modifier: Modifier = Modifier,
    onActionTriggered: ((ChainedAction, String) -> Unit)? = null,
    onTargetSelected: ((Target) -> Unit)? = null,
) {
    Column(
        Modifier.fillMaxWidth(1f).padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
        horizontalAlignment = Alignment.Start
    ) {
        ACMACardHeader(component.title, component.subtitle)
        val children = component.children
        // A null children list leaves out the value row entirely instead of drawing three empty
        // cells.
        if (children != null) {
            Surface(Modifier.fillMaxWidth(1f), color = MaterialTheme.colorScheme.background) {
                ACMAHighlightBody(children, onTargetSelected, onActionTriggered, component)
            }
        }
    }
}

/**
 * Lays out the highlighted values in equal-weight cells, with separators between them.
 */
@Composable
private fun ACMAHighlightBody(
    list: List<ListItem>,
    onTarget: ((Target) -> Unit)?,
    onAction: ((ChainedAction, String) -> Unit)?,
    component: HighlightCardComponent
) {
    Row(
        Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // at most three highlighted values are shown
        list.take(MAX_HIGHLIGHTED_VALUES).forEachIndexed { index, item ->
            val clickable = item.isEnabled && (item.action != null || item.target != null)
            Box(
                Modifier.weight(1f, true).clickable(clickable) { onHighlightClick(item, onTarget, onAction, index) },
                contentAlignment = Alignment.TopStart
            ) {
                // The label prefers the subtitle and falls back to the accessory title.
                HighlightedValueUI(
                    item.subtitle ?: item.accessoryTitle ?: "",
                    item.title ?: "",
                    HighlightedValueStyle.POSITIVE_ZERO,
                    getColorOverride(component, item)
                )
            }
            // The separator is skipped after the last shown value, and always for a one-item
            // list.
            if (index < minOf(list.size, MAX_HIGHLIGHTED_VALUES) - 1) {
                HorizontalSeparation()
            }
        }
        // empty slots keep the remaining values aligned
        for (fillerIndex in 0 until MAX_HIGHLIGHTED_VALUES - list.size) {
            Spacer(Modifier.weight(1f, true))
            // A separator follows a filler only while another filler comes after it.
            if (fillerIndex < 2 - list.size) {
                HorizontalSeparation()
            }
        }
    }
}

/**
 * Highlighted values report a position-based id such as "highlighted_value_0" instead of the
 * item's own id.
 */
private fun onHighlightClick(item: ListItem, onTarget: ((Target) -> Unit)?, onAction: ((ChainedAction, String) -> Unit)?, index: Int) {
    val target = item.target
    if (target != null && onTarget != null) {
        onTarget(target)
    }
    val action = item.action
    if (action != null && onAction != null) {
        onAction(action, "highlighted_value_$index")
    }
}

/**
 * The status category is looked up by subtitle first and by title only if that gives nothing.
 * When neither resolves, the value keeps its default styling (null).
 */
@Composable
private fun getColorOverride(component: HighlightCardComponent, item: ListItem): Color? {
    val statusCategory = item.subtitle?.let { component.getStatusCategory(it) }
        ?: item.title?.let { component.getStatusCategory(it) }
        ?: return null
    return when (statusCategory) {
        StatusCategory.Positive -> colorScheme().success
        StatusCategory.Negative -> MaterialTheme.colorScheme.error
        StatusCategory.Inactive -> MaterialTheme.colorScheme.onSurfaceVariant
    }
}

/**
 * Shows the header, then a row with the large title on the left and, when present, the accessory
 * value with an arrow and the subtitle on the right.
 */
@Composable
fun ACMAIconCardContent(
    component: CardIconComponent,
    modifier: Modifier = Modifier,
    onActionTriggered: ((ChainedAction, String) -> Unit)? = null,
    onTargetSelected: ((Target) -> Unit)? = null,
) {
    Column(
        Modifier.fillMaxWidth(1f).padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
        horizontalAlignment = Alignment.Start
    ) {
        // The title appears twice, once in the header and once as the large headline in the row
        // below.
        ACMACardHeader(component.title, component.subtitle)
        Row(
            Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = component.title
            if (title != null) {
                Text(
                    title,
                    Modifier.weight(1f, true),
                    color = colorScheme().material.onSurface,
                    style = getACMATypography().headlineMedium
                )
            }
            val accessoryTitle = component.accessoryTitle
            if (accessoryTitle != null) {
                // The value column takes the same weight as the title, so the two split the row
                // evenly.
                Column(
                    Modifier.weight(1f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // a whole percentage gets an up or down arrow by its sign; -0.4% shows as it is
                        val percentage = accessoryTitle.trimEnd('%').toIntOrNull()
                        if (percentage != null) {
                            val intValue = percentage.toInt()
                            if (intValue != 0) {
                                Icon(
                                    if (intValue < 0) Icons.Filled.ArrowDownward else Icons.Filled.ArrowUpward,
                                    (if (intValue < 0) Strings.DECREASED else Strings.INCREASED).localized(),
                                    tint = colorScheme().material.onSurface
                                )
                            }
                        }
                        // The displayed text is transformed only when a number was parsed.
                        Text(
                            if (percentage != null) accessoryTitle.trimStart('-') else accessoryTitle,
                            color = colorScheme().material.onSurface,
                            style = getACMATypography().titleMedium
                        )
                    }
                    val subtitle = component.subtitle
                    if (subtitle != null) {
                        Text(
                            subtitle,
                            color = colorScheme().material.onSurfaceVariant,
                            style = getACMATypography().bodySmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * The fallback layout for any list item: the header plus an optional accessory line in the
 * secondary colour.
 */
@Composable
fun ACMAStandardCardContent(
    component: ListItem,
    modifier: Modifier = Modifier,
    onActionTriggered: ((ChainedAction, String) -> Unit)? = null,
    onTargetSelected: ((Target) -> Unit)? = null,
) {
    Column(
        Modifier.fillMaxWidth(1f).padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
        horizontalAlignment = Alignment.Start
    ) {
        ACMACardHeader(component.title, component.subtitle)
        val accessoryTitle = component.accessoryTitle
        if (accessoryTitle != null) {
            Text(
                accessoryTitle,
                color = colorScheme().material.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                style = getACMATypography().bodyMedium
            )
        }
    }
}
