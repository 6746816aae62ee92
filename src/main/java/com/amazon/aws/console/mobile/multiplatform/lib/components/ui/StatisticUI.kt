/*
 * Renders one statistic component as an optional one-line title above a subtitle row, with styling
 * picked from the component's type and size. StatisticUI parses the type and style and asks the
 * two style helpers for title and subtitle text styles and colors. It then applies per-type
 * overrides: a status-category color, a port or rule subtitle rewritten with extractPortRange, or
 * a status icon from resolveStatusColorAndIcon. These overrides are local vars set once before the
 * UI tree is emitted, so the layout only reads them. When both a dispatcher and an action are
 * present, the subtitle becomes clickable and forwards the action with the component id.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentSize
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryResolverKt.resolve
import com.amazon.aws.miroza.ActionDispatchKt
import app.miroza.WellKnownPorts

/**
 * The dispatcher is optional. Without it, or without an action on the component, nothing in the
 * output is clickable.
 */
@Composable
fun StatisticUI(
    component: StatisticComponent,
    dispatcher: ActionDispatchKt? = null,
    modifier: Modifier = Modifier
) {
    val statisticType = StatisticType.fromString(component.type)
    // Only a style string that is exactly a ComponentSize name picks that size. A null style or
    // any other string falls back to Default.
    val statisticSize = component.style?.let { ComponentSize.values().firstOrNull { size -> size.name == it } } ?: ComponentSize.Default

    // Both pairs are (title, subtitle). They are computed outside the AcmaTheme wrapper further
    // down, so the typography the helper reads comes from whatever theme surrounds the caller.
    val (titleTextStyle, subtitleTextStyle) = getTextStylesForTypeAndStyle(statisticType, statisticSize)
    val (titleColor, subtitleColor) = getColorsForType(statisticType)

    // Overwrite for special cases:
    var subtitleColorOverride = subtitleColor
    // When set, this replaces the displayed subtitle text. Null keeps component.subtitle, or "-"
    // when that is also null.
    var subtitleOverrideForHigherOrderComposables: String? = null
    // An icon plus its tint. When set, the tint also wins over subtitleColorOverride for the
    // subtitle text.
    var statusIconOverride: Pair<ImageVector, Color>? = null

    when (statisticType) {
        StatisticType.Statistic, StatisticType.StatisticStatus -> {

            val statusCategories = component.dataStatusCategories
            // True only when positive is non-null and empty while inactive and negative are both
            // non-null and non-empty; any null list makes it false. In that one case the color
            // override below is skipped.
            val dataStatusCategoriesEmpty = statusCategories?.let {
                it.positive?.isEmpty() == true && it.inactive?.isNotEmpty() == true && it.negative?.isNotEmpty() == true
            } == true

            if (statusCategories != null && !dataStatusCategoriesEmpty) {
                // A null result from resolve leaves the subtitle color from getColorsForType in
                // place. A missing subtitle is resolved as "-".
                resolve(
                    statusCategories,
                    component.subtitle ?: "-"
                )?.let {
                    subtitleColorOverride = when (it) {
                        StatusCategory.Positive -> colorScheme().success
                        StatusCategory.Negative -> colorScheme().material.error
                        StatusCategory.Inactive -> colorScheme().material.onSurface
                    }
                }
            }
        }

        StatisticType.StatisticRuleType -> {
            // Expects exactly two space-separated words, protocol first and port part second, e.g.
            // "TCP All" or "TCP 443". Any other shape keeps the raw subtitle.
            val ruleTypeSegments = component.subtitle?.split(" ")
            if (ruleTypeSegments?.size == 2) {
                val range = extractPortRange(ruleTypeSegments.last())
                // Only a single port (both ends equal) is rewritten. "TCP All" parses to (-1, -1)
                // and shows "All TCP". "TCP 80-443" parses to (80, 443) and stays unchanged, as
                // does a single port missing from wellKnownPorts.
                if (range != null && range.first == range.second) {
                    val port = range.first
                    // -1 stands for all ports
                    if (port == -1) {
                        subtitleOverrideForHigherOrderComposables = "All ${ruleTypeSegments.first()}"
                    } else if (WellKnownPorts.wellKnownPorts.containsKey(port)) {
                        subtitleOverrideForHigherOrderComposables = WellKnownPorts.wellKnownPorts[port]
                    }
                }
            }
        }

        StatisticType.StatisticPort -> {
            // The full 0-65535 range is matched as a literal string before any parsing.
            if (component.subtitle == "0-65535") {
                subtitleOverrideForHigherOrderComposables = "All"
            } else {
                val range = extractPortRange(component.subtitle ?: "")
                if (range != null && range.first == range.second) {
                    val port = range.first
                    // For a single port, -1 shows the map's entry for -1, a known port shows "port
                    // (name)", and any other port shows the bare number. A real range such as
                    // "80-443", or a null subtitle (parsed from "" to null), sets no override.
                    subtitleOverrideForHigherOrderComposables = when {
                        port == -1 -> WellKnownPorts.wellKnownPorts[port].toString()
                        WellKnownPorts.wellKnownPorts.containsKey(port) -> "$port (${WellKnownPorts.wellKnownPorts[port]})"
                        else -> "$port"
                    }
                }
            }
        }

        StatisticType.StatisticLinkType -> {
            subtitleColorOverride = colorScheme().material.primary
        }

        StatisticType.StatisticDisabled -> {
            // No Op
        }

        StatisticType.StatisticICMP -> {
            // No Op
        }

        StatisticType.StatisticIconStatus -> {
            // The subtitle string selects the status. Unknown maps to null, so no icon is drawn
            // and the subtitle keeps its normal color.
            statusIconOverride =
                resolveStatusColorAndIcon(StatisticViewStatusType.fromString(component.subtitle ?: ""))
        }

        StatisticType.StatisticEmphasize -> {
            // No Op
        }

        StatisticType.StatisticStatusInverted -> {
            // No Op
        }

        StatisticType.StatisticPortRangeProtocol -> {
            // No Op
        }

        StatisticType.StatisticLabels -> {
            // No Op
        }
        StatisticType.StatisticAlarmState, StatisticType.Undefined -> {
            // No Op
        }
    }

    AcmaTheme {
        // The test tag is the component id. SelectionContainer lets the user select the title and
        // subtitle text.
        SelectionContainer(modifier = modifier.testTag(component.id)) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title (optional)
                component.title.takeUnless { component.ignoreTitle || it.isNullOrEmpty() }?.let {
                    // Skipped when ignoreTitle is set or the title is null or empty. Otherwise the
                    // title is kept to one line and cut with an ellipsis.
                    Text(
                        text = it,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = titleTextStyle
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(PADDING_S)
                ) {
                    statusIconOverride?.let {
                        Icon(
                            imageVector = it.first,
                            contentDescription = "Status Icon",
                            tint = it.second
                        )
                    }

                    // The override comes first, then the component's subtitle, then "-".
                    val subtitle = subtitleOverrideForHigherOrderComposables ?: (component.subtitle ?: "-")
                    // The clickable variant needs both a dispatcher and an action. The two
                    // branches differ only in the clickable modifier.
                    if (dispatcher != null && component.action != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.clickable {
                                // Passes the component id along with the action.
                                dispatcher.onActionTriggered(component.action, component.id)
                            },
                            color = statusIconOverride?.second ?: subtitleColorOverride,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = if (component.truncated) 1 else Int.MAX_VALUE,
                            style = subtitleTextStyle
                        )
                    } else {
                        Text(
                            text = subtitle,
                            color = statusIconOverride?.second ?: subtitleColorOverride,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = if (component.truncated) 1 else Int.MAX_VALUE,
                            style = subtitleTextStyle
                        )
                    }
                }
            }
        }
    }
}

// Helper: Extract Port Range from String (e.g. "-1--1" -> (-1, -1))
private fun extractPortRange(string: String): Pair<Int, Int>? {
    // Each match is a digit run with any dashes before it. So "-1--1" yields "-1" and "--1", and
    // "80-443" yields "80" and "-443".
    val numberRegex = "-*([0-9]+)".toRegex()

    // All and N/A become the -1--1 form, which parses to (-1, -1).
    val sanitizedString = string
        .replace("All", "-1--1")
        .replace("N/A", "-1--1")

    // Empty or whitespace input returns null here. This check must stay before isDigitsOnly, which
    // is true for an empty string.
    if (sanitizedString.isBlank()) {
        return null
    }

    if (sanitizedString.isDigitsOnly()) {
        // e.g. port:
        // 9923
        // 0
        val interestedNumber = sanitizedString.toInt()
        return interestedNumber to interestedNumber
    }

    // Input that has no dash and is not all digits, such as "abc", returns null.
    return if (sanitizedString.contains("-")) {
        val parsed = mutableListOf<Int>()

        numberRegex
            .findAll(sanitizedString)
            .forEach {
                val portValue = it.value
                when {
                    // A double dash is a minus sign after the separator: dropping the first dash
                    // turns "--1" into -1. A double dash before any value returns null for the
                    // whole string.
                    portValue.startsWith("--") -> {
                        val intValue = portValue.replaceFirst("-", "")
                            .toIntOrNull()

                        // Unexpected to be evaluated as left boundary
                        if (parsed.isEmpty()) return null
                        else intValue?.let(parsed::add)
                    }

                    else -> {
                        // Later boundaries drop their separating dash
                        val intValue = portValue.replace(if (parsed.isEmpty()) "" else "-", "")
                            .toIntOrNull()

                        // A first value keeps its leading dash as a sign, so "-1" stays -1. Text
                        // that fails toIntOrNull is skipped and only shows up as a wrong count
                        // below.
                        intValue?.let(parsed::add)
                    }
                }
            }

        // Exactly two values are required. "1-2-3" gives three and "-5" gives one, so both return
        // null.
        if (parsed.size != 2) {
            null
        } else {
            parsed.first() to parsed.last()
        }
    } else {
        null
    }
}

// Helper: Get Colors Based on StatisticType
@Composable
private fun getColorsForType(type: StatisticType): Pair<Color, Color> {
    val primary = colorScheme().material.onSurface
    val secondary = colorScheme().material.onSurfaceVariant

    // Returns (title, subtitle). Disabled dims both to onSurfaceVariant, and PortRangeProtocol,
    // Labels and Undefined use onSurface for both. Every other type gets a dimmed title over an
    // onSurface subtitle.
    return when (type) {
        StatisticType.StatisticDisabled -> Pair(secondary, secondary)
        StatisticType.StatisticPortRangeProtocol,
        StatisticType.StatisticLabels,
        StatisticType.Undefined -> {
            Pair(primary, primary)
        }
        else -> Pair(secondary, primary)
    }
}

// Helper: Get Text Styles Based on StatisticType and Styles
@Composable
private fun getTextStylesForTypeAndStyle(type: StatisticType, style: ComponentSize): Pair<TextStyle, TextStyle> {
    // The defaults are bodyMedium for the body style and bodySmall for the emphasized style. Large
    // swaps in titleLarge and titleMedium; any other size keeps the defaults.
    var bodyStyle = MaterialTheme.typography.bodyMedium
    var emphasizedStyle = MaterialTheme.typography.bodySmall

    if (style == ComponentSize.Large) {
        bodyStyle = MaterialTheme.typography.titleLarge
        emphasizedStyle = MaterialTheme.typography.titleMedium
    }

    // Returns (title, subtitle). Emphasize puts the emphasized style on the title and
    // StatusInverted puts it on the subtitle. All other types use the body style for both.
    return when (type) {
        StatisticType.StatisticLabels -> bodyStyle to bodyStyle
        StatisticType.StatisticEmphasize -> emphasizedStyle to bodyStyle
        StatisticType.StatisticStatusInverted -> bodyStyle to emphasizedStyle
        else -> bodyStyle to bodyStyle
    }
}

/**
 * Returns true for an empty string, since no character fails the check. Char.isDigit accepts any
 * Unicode digit, not only ASCII 0-9.
 */
fun String.isDigitsOnly(): Boolean {
    forEach {
        if (!it.isDigit()) {
            return false
        }
    }

    return true
}

@Composable
private fun resolveStatusColorAndIcon(type: StatisticViewStatusType): Pair<ImageVector, Color>? {
    // Active, Primary and Running get the positive icon in the success color, and the transitional
    // states share the in-progress icon. Pending and Stopped get their own icons in
    // onSurfaceVariant. Inactive and PartiallyActive both use the error color, with different
    // icons.
    return when (type) {
        StatisticViewStatusType.Active,
        StatisticViewStatusType.Primary,
        StatisticViewStatusType.Running -> ACMAIcons.Positive to colorScheme().success

        StatisticViewStatusType.Activating,
        StatisticViewStatusType.Deactivating,
        StatisticViewStatusType.Deprovisioning,
        StatisticViewStatusType.Draining,
        StatisticViewStatusType.Provisioning,
        StatisticViewStatusType.Stopping -> ACMAIcons.InProgress to colorScheme().material.onSurfaceVariant

        StatisticViewStatusType.Pending -> ACMAIcons.Pending to colorScheme().material.onSurfaceVariant

        StatisticViewStatusType.Stopped -> ACMAIcons.Stopped to colorScheme().material.onSurfaceVariant

        StatisticViewStatusType.Inactive -> ACMAIcons.Negative to colorScheme().material.error

        StatisticViewStatusType.PartiallyActive -> ACMAIcons.Error to colorScheme().material.error

        StatisticViewStatusType.Unknown -> null
    }
}
