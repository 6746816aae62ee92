/*
 * Turns a StatisticComponent into a Compose column: the style name picks text sizes, the statistic
 * type picks title and value colours, and type-specific branches may swap the value colour,
 * replace the shown value with a tag string, or choose a status icon. Port-type values go through
 * parsePortRange, which turns "All", "N/A", a single port or a dashed range into a pair of ends,
 * and the result is looked up in WellKnownPorts. The computed styles, colours, tag and icon then
 * feed one Text for the title and either a plain Text or, when a dispatcher and an action are both
 * present, a ClickableText for the value.
 */
package app.ui.components2

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.miroza.WellKnownPorts
import app.ui.theme.Spacers
import app.ui.theme.ThemeColors
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentSize
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticType
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory
import com.amazon.aws.console.mobile.miroza_aws.components.resolve
import com.amazon.aws.miroza.ActionDispatch

// Renders a statistic: an optional title above a row holding an optional status icon and the value.
@Composable
fun renderStatistic(component: StatisticComponent, actionDispatch: ActionDispatch? = null) {
    val type = StatisticType.fromString(component.type)
    // A style string that matches no constant, or a null style, uses Default.
    val style = component.style?.let { ComponentSize.values().firstOrNull { size -> size.name == it } } ?: ComponentSize.Default
    // Default size uses body2 as the main style and caption as the smaller one; Large lifts them
    // to subtitle1 and subtitle2.
    var titleTextStyle = MaterialTheme.typography.body2
    var subtitleTextStyle = MaterialTheme.typography.caption
    if (style == ComponentSize.Large) {
        subtitleTextStyle = MaterialTheme.typography.subtitle2
        titleTextStyle = MaterialTheme.typography.subtitle1
    }
    // first: title style, second: value style
    val textStyles = when (type) {
        StatisticType.CheckBox -> Pair(titleTextStyle, titleTextStyle)
        // Label puts the smaller style on the title and the main one on the value, and Caption
        // does the reverse; for example, a Default Label has a caption title and a body2 value.
        StatisticType.Label -> Pair(subtitleTextStyle, titleTextStyle)
        StatisticType.Caption -> Pair(titleTextStyle, subtitleTextStyle)
        else -> Pair(titleTextStyle, titleTextStyle)
    }
    // Both colour helpers receive true when the theme is dark.
    val ttTitle = ThemeColors.selectThumbColor(!MaterialTheme.colors.isLight)
    val borderColor = ThemeColors.selectBorderColor(!MaterialTheme.colors.isLight)
    // first: title color, second: value color
    var colors = when (type) {
        StatisticType.CheckBox,
        StatisticType.ProgressBar,
        StatisticType.BarChart -> Pair(ttTitle, ttTitle)
        StatisticType.Color -> Pair(borderColor, borderColor)
        else -> Pair(borderColor, ttTitle)
    }
    // When tags is set, it is shown instead of the subtitle. When statusMarkImg is set, it adds an
    // icon, and its colour overrides the value colour.
    var tags: String? = null
    var statusMarkImg: Pair<Int, Color>? = null
    when (type) {
        StatisticType.Status,
        StatisticType.StatusText -> {
            val statusCategories = component.dataStatusCategories
            if (statusCategories != null) {
                // Category resolution is skipped only when positive is an empty list while
                // inactive and negative are both non-empty; a null list never causes the skip.
                if (!(statusCategories.positive?.isEmpty() == true &&
                        statusCategories.inactive?.isNotEmpty() == true &&
                        statusCategories.negative?.isNotEmpty() == true)
                ) {
                    val category = resolve(statusCategories, component.subtitle ?: "-")
                    // A null category leaves the value colour as chosen above.
                    if (category != null) {
                        colors = when (category) {
                            StatusCategory.Positive -> colors.copy(second = ThemeColors.sage)
                            StatusCategory.Inactive -> colors.copy(
                                second = ThemeColors.selectTrackColor(!MaterialTheme.colors.isLight)
                            )
                            StatusCategory.Negative -> colors.copy(
                                second = ThemeColors.selectThumbColor(!MaterialTheme.colors.isLight)
                            )
                        }
                    }
                }
            }
        }
        StatisticType.Statistic -> {
        }
        StatisticType.Port -> {
            // The full range is labelled before parsing, because "0-65535" would otherwise parse
            // to (0, 65535) and get no tag.
            if (component.subtitle == "0-65535") {
                tags = "All"
            } else {
                val range = parsePortRange(component.subtitle ?: "")
                if (range != null) {
                    // A real range such as "80-443" parses to (80, 443) and yields no tag, so the
                    // raw subtitle is shown. The same happens for an unparseable subtitle, for
                    // which range is null.
                    tags = if (range.first == range.second) {
                        val port = range.first
                        if (port == -1) {
                            WellKnownPorts.wellKnownPorts[port].toString()
                        } else if (WellKnownPorts.wellKnownPorts.containsKey(port)) {
                            "$port (${WellKnownPorts.wellKnownPorts[port]})"
                        } else {
                            // A single port missing from WellKnownPorts shows just its number; a
                            // known one shows the number plus its map entry in parentheses.
                            port.toString()
                        }
                    } else {
                        null
                    }
                }
            }
        }
        StatisticType.PortMulti -> {
            // Two space-separated parts; the last one is the port range.
            val subtitle = component.subtitle
            if (subtitle != null) {
                // Splitting on one space means a subtitle with extra spaces gives more than two
                // parts and gets no tag. For example, "X All" gives range (-1, -1) and the tag
                // "All X".
                val parts = subtitle.split(" ")
                if (parts.size == 2) {
                    val range = parsePortRange(parts.last())
                    // Ranges with different ends, and single ports not in WellKnownPorts, leave
                    // tags null, so the raw subtitle is shown.
                    if (range != null && range.first == range.second) {
                        if (range.first == -1) {
                            tags = "All ${parts.first()}"
                        } else if (WellKnownPorts.wellKnownPorts.containsKey(range.first)) {
                            tags = WellKnownPorts.wellKnownPorts[range.first]
                        }
                    }
                }
            }
        }
        StatisticType.Warning -> colors = colors.copy(second = ThemeColors.warning)
        StatisticType.StatusMark -> {
            // AlarmState.None gives no icon, so the value keeps colors.second.
            statusMarkImg = when (AlarmState.fromString(component.subtitle ?: "")) {
                AlarmState.OK,
                AlarmState.SnoozeSchedule,
                AlarmState.Paused -> Pair(2131231048, ThemeColors.sage)
                AlarmState.Alarm,
                AlarmState.Error,
                AlarmState.Escalate,
                AlarmState.Warning,
                AlarmState.Insufficient,
                AlarmState.Critical -> Pair(2131231044, ThemeColors.coral)
                AlarmState.NoAlarm -> Pair(2131231045, ThemeColors.trackOff)
                AlarmState.Unwatched -> Pair(
                    2131231046,
                    ThemeColors.selectTrackColor(!MaterialTheme.colors.isLight)
                )
                AlarmState.Skipped -> Pair(2131231047, ThemeColors.coral)
                AlarmState.Unknown -> Pair(2131231049, ThemeColors.coral)
                AlarmState.None -> null
            }
        }
        else -> {
        }
    }
    Column {
        if (!component.ignoreTitle) {
            Text(
                text = component.title ?: "-",
                color = colors.first,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyles.first
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacers.dp4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (statusMarkImg != null) {
                Image(
                    painter = painterResource(statusMarkImg.first),
                    contentDescription = stringResource(2132018183)
                )
            }
            // The value is clickable only when both a dispatcher and an action exist; onClick
            // passes the tapped character offset, together with the component, to performAction.
            if (actionDispatch != null && component.action != null) {
                val markerColor = if (statusMarkImg != null) statusMarkImg.second else colors.second
                val annotatedText = buildAnnotatedString {
                    pushStyle(SpanStyle(color = markerColor))
                    append(tags ?: component.subtitle ?: "-")
                    pop()
                }
                // When truncated is set, the value is limited to one ellipsised line; otherwise it
                // wraps without limit.
                val maxLines = if (component.truncated) 1 else Int.MAX_VALUE
                ClickableText(
                    text = annotatedText,
                    style = textStyles.second,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    onClick = { actionDispatch.performAction(component, it) }
                )
            } else {
                Text(
                    text = tags ?: component.subtitle ?: "-",
                    color = if (statusMarkImg != null) statusMarkImg.second else colors.second,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (component.truncated) 1 else Int.MAX_VALUE,
                    style = textStyles.second
                )
            }
        }
    }
}

// Parses a single port or a port range ("All" and "N/A" count as -1) into its first and last port.
fun parsePortRange(ports: String): Pair<Int, Int>? {
    // Both words are replaced anywhere in the string, so "All" alone and "N/A" alone become "-1"
    // and match the first case.
    val replaced = ports.replace("All", "-1")
    val N_A = replaced.replace("N/A", "-1")
    return when {
        N_A == "-1" -> Pair(-1, -1)
        // A plain digit string such as "80" gives (80, 80); one too large for Int makes parseInt
        // throw NumberFormatException.
        !N_A.isBlank() && TextUtils.isDigitsOnly(N_A) -> {
            val value: Int = Integer.parseInt(N_A)
            Pair(value, value)
        }
        // Strings with letters or other symbols but no dash fall to the else case and give null.
        N_A.contains("-") -> {
            val nums = ArrayList<Int>()
            // Each match keeps its leading dashes. A dash right after a digit separates the two
            // ends, and a doubled dash means a separator followed by a minus sign. For example,
            // "All--1" gives matches "-1" and "--1", which yield (-1, -1).
            val matcher = Regex("-*([0-9]+)").findAll(N_A)
            for (m in matcher) {
                // A doubled dash before any number has been read returns null at once.
                if (m.value.startsWith("--")) {
                    if (nums.isEmpty()) return null
                    val n = m.value.substring(1).toIntOrNull()
                    if (n != null) nums.add(n)
                } else {
                    // The first match keeps its sign, so a leading "-1" stays -1. Later
                    // single-dash matches drop the dash as a separator, so "80-443" gives 80 and
                    // then 443. toIntOrNull drops a number too large for Int without an error.
                    val n = m.value.replace(if (nums.isEmpty()) "" else "-", "").toIntOrNull()
                    if (n != null) nums.add(n)
                }
            }
            // Exactly two numbers are needed. For example, "-5" yields one number and "1-2-3"
            // yields three, so both give null.
            if (nums.size == 2) Pair(nums.first(), nums.last()) else null
        }
        else -> null
    }
}
