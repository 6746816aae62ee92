/*
 * Builds an expandable card that lists a CloudWatch alarm's fields as labelled, selectable text
 * rows. AlarmDetails hands ACMAExpandableRow a header and a column of rows built from
 * AlarmDetailsData. Most fields go through DetailRow, and map and list fields are first flattened
 * to strings by formatDimensions and formatActions. The alarm state goes through AlarmStateRow,
 * which picks an icon and colour from the raw state string and gets its label from
 * getAlarmStateMessage. Expansion is not held here: the caller's flag only seeds the initial
 * state, and later toggles are reported through the callback.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.AlarmDetailsData
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.RowScope
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography

/**
 * The expanded flag is passed as isInitiallyExpanded, so changing it after the first composition
 * may not reopen or close the card. A null onExpandedChange is forwarded as is, so no toggle is
 * reported.
 */
@Composable
fun AlarmDetails(
    data: AlarmDetailsData,
    expanded: Boolean = false,
    onExpandedChange: ((Boolean) -> Unit)? = null,
) {
    ACMAExpandableRow(
        header = { Text(Strings.ALARM_DETAILS.localized()) },
        content = {
            SelectionContainer {
                Column(modifier = Modifier.fillMaxWidth()) {
                    DetailRow(Strings.NAME.localized(), data.name)
                    // The state and description rows are left out entirely when their values are
                    // null. Every other field always gets a row, even when its string is empty.
                    data.state?.let { AlarmStateRow(Strings.ALARM_STATE.localized(), it) }
                    DetailRow(Strings.STATE_DETAILS.localized(), data.stateDetails)
                    data.description?.let { DetailRow(Strings.DESCRIPTION.localized(), it) }
                    DetailRow(Strings.THRESHOLD.localized(), data.threshold)
                    // The boolean is shown as a localized yes or no rather than as true or false.
                    DetailRow(Strings.ACTIONS_ENABLED.localized(), if (data.actionsEnabled) Strings.YES.localized() else Strings.NO.localized())
                    DetailRow(Strings.METRIC_NAME.localized(), data.metricName)
                    DetailRow(Strings.NAMESPACE.localized(), data.namespace)
                    // An empty map or list shows the localized "none" text instead of a blank
                    // value.
                    DetailRow(Strings.DIMENSIONS.localized(), formatDimensions(data.dimensions))
                    DetailRow(Strings.STATISTIC.localized(), data.statistic)
                    DetailRow(Strings.PERIOD.localized(), data.period)
                    DetailRow(Strings.CONSECUTIVE_PERIODS.localized(), data.consecutivePeriods)
                    DetailRow(Strings.ACTIONS_IN_ALARM.localized(), formatActions(data.actionsInAlarm))
                }
            }
        },
        isInitiallyExpanded = expanded,
        onExpandStateChanged = onExpandedChange,
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (isSystemInDarkTheme()) {
                        // The container colour is chosen by the system theme. Dark theme uses
                        // surfaceContainerHigh and light theme uses the plain background colour.
                        MaterialTheme.colorScheme.surfaceContainerHigh
                    } else {
                        MaterialTheme.colorScheme.background
                    },
            ),
    )
}

/**
 * Entries are joined in the map's iteration order. For example, {"InstanceId": "i-1", "AZ": "a"}
 * gives "InstanceId: i-1, AZ: a".
 */
private fun formatDimensions(dimensions: Map<String, String>): String {
    return if (dimensions.isEmpty()) {
        Strings.NONE.localized()
    } else {
        dimensions.entries.joinToString(", ") { "${it.key}: ${it.value}" }
    }
}

/**
 * ["arn1", "arn2"] becomes "arn1, arn2". An empty list gives the localized "none" string.
 */
private fun formatActions(actions: List<String>): String {
    return if (actions.isEmpty()) Strings.NONE.localized() else actions.joinToString(", ")
}

/**
 * The label is drawn the same way as in DetailRow. The value is an icon and coloured text, and
 * both come from matching the exact strings "ALARM", "OK" and "INSUFFICIENT_DATA".
 */
@Composable
private fun AlarmStateRow(
    label: String,
    state: String,
) {
    // The ambient text style is read once so the label keeps the surrounding style and only
    // changes its weight to semi-bold.
    val textStyle = LocalTextStyle.current
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_M)) {
        Text(
            text = label,
            modifier = Modifier.padding(bottom = PADDING_S),
            color = colorScheme().material.onSurface,
            style = textStyle.copy(fontWeight = FontWeight.SemiBold),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The when has no else branch. Any other state string, including a different case such
            // as "ok", shows the label above an empty row.
            when (state) {
                "ALARM" -> {
                    // The icon has no content description, so screen readers announce only the
                    // state text beside it.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = null,
                        modifier = Modifier.size(PADDING_XL),
                        tint = colorScheme().alarmAlarm,
                    )
                    Spacer(modifier = Modifier.width(PADDING_M))
                    // Each branch passes a state that getAlarmStateMessage matches, so its else
                    // fallback is reached here only for "INSUFFICIENT_DATA".
                    Text(
                        text = getAlarmStateMessage(state),
                        color = colorScheme().alarmAlarm,
                        style = getACMATypography().bodyMedium,
                    )
                }
                "OK" -> {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(PADDING_XL),
                        tint = colorScheme().alarmOk,
                    )
                    Spacer(modifier = Modifier.width(PADDING_M))
                    Text(
                        text = getAlarmStateMessage(state),
                        color = colorScheme().alarmOk,
                        style = getACMATypography().bodyMedium,
                    )
                }
                "INSUFFICIENT_DATA" -> {
                    Icon(
                        imageVector = Icons.Filled.Help,
                        contentDescription = null,
                        modifier = Modifier.size(PADDING_XL),
                        tint = colorScheme().alarmInsufficient,
                    )
                    Spacer(modifier = Modifier.width(PADDING_M))
                    Text(
                        text = getAlarmStateMessage(state),
                        color = colorScheme().alarmInsufficient,
                        style = getACMATypography().bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * The label sits above the value. The label is semi-bold in onSurface and the value uses
 * bodyMedium in onSurfaceVariant.
 */
@Composable
private fun DetailRow(
    label: String,
    value: String,
) {
    val textStyle = LocalTextStyle.current
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = PADDING_M)) {
        Text(
            text = label,
            modifier = Modifier.padding(bottom = PADDING_S),
            color = colorScheme().material.onSurface,
            style = textStyle.copy(fontWeight = FontWeight.SemiBold),
        )
        Text(
            text = value,
            color = colorScheme().material.onSurfaceVariant,
            style = getACMATypography().bodyMedium,
        )
    }
}

/**
 * Only "ALARM" and "OK" are matched by name. Every other string, unknown ones included, gets the
 * insufficient-data message.
 */
private fun getAlarmStateMessage(state: String): String {
    return when (state) {
        "ALARM" -> Strings.ALARM_STATE_IN_ALARM.localized()
        "OK" -> Strings.ALARM_STATE_OK.localized()
        else -> Strings.ALARM_STATE_INSUFFICIENT_DATA.localized()
    }
}

/**
 * As a RowScope extension, this can only be called inside a Row. It shows the same text as the
 * card header but in the titleMedium style.
 */
@Composable
private fun RowScope.alarmDetailsTitle() = Text(
    text = Strings.ALARM_DETAILS.localized(),
    color = colorScheme().material.onSurface,
    style = ACMATypography.titleMedium,
)
