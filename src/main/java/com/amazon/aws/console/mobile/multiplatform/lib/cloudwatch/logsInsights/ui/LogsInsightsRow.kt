/*
 * Renders one CloudWatch Logs Insights result row as an expandable entry: the header is built from
 * the first field and the body lists the remaining fields. LogsInsightsRow drops @ptr and turns
 * each field after the first into a ContentItem: pretty JSON for a parseable @message, a zoned
 * time for @timestamp, and a plain label and value otherwise. It then hands a header, a
 * height-limited preview and the full list to ACMAExpandableRow. The header icon comes from a
 * level field, or from keywords in @message when no level field exists. Header and body timestamps
 * share one time-zone formatter, and expand or collapse changes are reported through onTap.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums.LogLevel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.ResultField
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRow
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.JSONFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_status_critical
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_status_debug
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_status_error
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_status_info
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_status_warning
import kotlinx.serialization.json.Json
import org.jetbrains.compose.resources.painterResource

/**
 * expanded only seeds isInitiallyExpanded, and the returned tap name is LI_EXPAND_LOG_ROW or
 * LI_COLLAPSE_LOG_ROW with a null second argument.
 */
@Composable
public fun LogsInsightsRow(
    fields: List<ResultField>,
    timeZoneType: TimeZoneType,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onTap: (ACMATapName, String?) -> Unit = { _, _ -> },
) {
    // Filter out the @ptr field which is used internally by CloudWatch Logs
    val filteredFields = fields.filter { !it.field.equals("@ptr", ignoreCase = true) }
    // When the list is empty or holds only @ptr, the row emits no UI at all, not even the theme
    // wrapper.
    if (filteredFields.isEmpty()) return

    AcmaTheme {
        // Density turns the sp font size into pixels and then into a dp height; for example, a
        // 14sp body font at font scale 1 gives 70dp.
        val density = LocalDensity.current
        // Height of the collapsed content preview: five times the body text size
        val emOffsetDp =
            with(density) {
                (ACMATypography.bodyMedium.fontSize.toPx() * 5f).toDp()
            }
        // The first field is dropped because the header already shows it. For fields [@timestamp,
        // @message, level], the body lists only @message and level. The list is rebuilt each time
        // this composable runs.
        val expandedItems =
            filteredFields.drop(1).map { field ->
                when {
                    // Only a @message whose value parses as JSON is pretty-printed, and non-JSON
                    // messages fall through to the plain branch. Trailing newlines are trimmed so
                    // the block does not end in an empty line.
                    field.field.equals("@message", ignoreCase = true) && field.value.isJsonString() -> {
                        val formatted = JSONFormatter.INSTANCE.prettifyJson(field.value)
                        ContentItem.MessageJson(formatted.trimEnd('\n'))
                    }

                    // This reuses the header's time formatting, so the body and header show the
                    // same zone suffix.
                    field.field.equals("@timestamp", ignoreCase = true) -> {
                        ContentItem.TimestampField(
                            field.field,
                            getTimeDisplayingText(field.value, timeZoneType),
                        )
                    }

                    else ->
                        ContentItem.StandardField(
                            field.field,
                            field.value,
                        )
                }
            }
        // The details slot gets the items inside a fixed-height column, while the content slot
        // gets the same list unbounded. Both wrap the text in SelectionContainer so values can be
        // selected.
        ACMAExpandableRow(
            header = {
                LogsInsightsHeader(
                    fields = filteredFields,
                    timeZoneType = timeZoneType,
                )
            },
            details = {
                Column(modifier = Modifier.height(emOffsetDp)) {
                    SelectionContainer {
                        LogsInsightsContent(
                            items = expandedItems,
                            timeZoneType = timeZoneType,
                        )
                    }
                }
            },
            content = {
                SelectionContainer {
                    LogsInsightsContent(
                        items = expandedItems,
                        timeZoneType = timeZoneType,
                    )
                }
            },
            isInitiallyExpanded = expanded,
            onExpandStateChanged = {
                onTap(
                    if (it) ACMATapName.LI_EXPAND_LOG_ROW else ACMATapName.LI_COLLAPSE_LOG_ROW,
                    null,
                )
            },
            modifier = modifier,
        )
    }
}

@Composable
private fun LogsInsightsHeader(
    fields: List<ResultField>,
    timeZoneType: TimeZoneType,
) {
    // The header text is null only for an empty list, which the caller's guard already excludes.
    val headerText = logsInsightsHeaderText(fields, timeZoneType) ?: return
    Row(
        modifier = Modifier.padding(end = PADDING_M),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An explicit level field, matched case-insensitively, takes precedence, and @message is
        // scanned only when no such field exists.
        val levelField = fields.find { it.field.equals("level", ignoreCase = true) }
        val logLevel =
            if (levelField != null) {
                LogLevel.fromString(levelField.value)
            } else {
                fields.find { it.field.equals("@message", ignoreCase = true) }?.let {
                    determineLogLevelFromMessage(it.value)
                }
            }
        // When no level is found, no icon is drawn and the text starts at the row edge.
        logLevel?.let { LogLevelIcon(logLevel = it) }
        Text(
            text = headerText,
            style = ACMATypography.titleMedium,
        )
    }
}

@Composable
private fun LogsInsightsContent(
    items: List<ContentItem>,
    timeZoneType: TimeZoneType,
) {
    Column {
        items.forEachIndexed { index, item ->
            when (item) {
                is ContentItem.MessageJson -> {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = "@message:",
                            modifier = Modifier.padding(bottom = PADDING_S),
                            style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        )
                        Text(
                            text = item.json,
                            modifier = Modifier.padding(start = PADDING_L),
                            style = ACMATypography.bodyMedium,
                        )
                    }
                }

                is ContentItem.TimestampField, is ContentItem.StandardField -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The combined branch does not narrow item to one type, so label and value
                        // are read again with a second when. Its else branch is never reached
                        // inside this branch.
                        val label =
                            when (item) {
                                is ContentItem.TimestampField -> item.field
                                is ContentItem.StandardField -> item.field
                                else -> ""
                            }
                        Text(
                            text = "$label: ",
                            modifier = Modifier.padding(end = PADDING_S),
                            style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        )
                        val value =
                            when (item) {
                                is ContentItem.TimestampField -> item.value
                                is ContentItem.StandardField -> item.value
                                else -> ""
                            }
                        // The weight lets the value fill the width left after the label, and long
                        // values wrap to at most two lines.
                        Text(
                            text = value,
                            modifier = Modifier.weight(FLOAT_XXS),
                            softWrap = true,
                            maxLines = 2,
                            style = ACMATypography.bodyMedium,
                        )
                    }
                }
            }
            // Spacers go only between items, so three items get two spacers and the column has no
            // trailing gap.
            if (index < items.size - 1) {
                Spacer(modifier = Modifier.height(PADDING_S))
            }
        }
    }
}

@Composable
private fun LogLevelIcon(
    logLevel: LogLevel,
    modifier: Modifier = Modifier,
) {
    // This when has no else and covers every LogLevel entry, so a new level needs its own icon
    // here.
    val icon =
        when (logLevel) {
            LogLevel.DEBUG -> Res.drawable.ic_status_debug
            LogLevel.INFO -> Res.drawable.ic_status_info
            LogLevel.WARN -> Res.drawable.ic_status_warning
            LogLevel.ERROR -> Res.drawable.ic_status_error
            LogLevel.CRITICAL -> Res.drawable.ic_status_critical
        }

    // The description is the localized prefix followed by the enum name, for example the prefix
    // plus WARN.
    Image(
        painter = painterResource(icon),
        contentDescription = Strings.LOG_LEVEL_ICON_CONTENT_DESCRIPTION.localized() + logLevel.name,
        modifier = modifier.size(PADDING_XL).padding(end = PADDING_S),
    )
}

/**
 * Checks are case-sensitive and run top-down, so the most severe match wins. A message containing
 * both ERROR and INFO yields ERROR, while one with only lowercase error yields null. Because this
 * is substring matching, a word like INFORMATION also counts as INFO.
 */
private fun determineLogLevelFromMessage(message: String): LogLevel? =
    when {
        message.contains("CRITICAL") || message.contains("FATAL") || message.contains("SEVERE") -> LogLevel.CRITICAL
        message.contains("ERROR") -> LogLevel.ERROR
        message.contains("WARN") || message.contains("WARNING") -> LogLevel.WARN
        message.contains("INFO") -> LogLevel.INFO
        message.contains("DEBUG") -> LogLevel.DEBUG
        else -> null
    }

public fun logsInsightsHeaderText(
    fields: List<ResultField>,
    timeZoneType: TimeZoneType,
): String? {
    val firstField = fields.firstOrNull() ?: return null
    // If the first key is @timestamp, format it in the selected time zone
    return if (firstField.field.equals("@timestamp", ignoreCase = true)) {
        getTimeDisplayingText(firstField.value, timeZoneType)
    } else {
        "${firstField.field}: ${firstField.value}"
    }
}

private fun getTimeDisplayingText(
    timestampString: String,
    timeZoneType: TimeZoneType,
): String {
    val utcDisplay = "$timestampString (UTC)"
    // In UTC mode the value is never parsed; the raw string only gets the (UTC) suffix.
    if (timeZoneType.displayText == "UTC") return utcDisplay

    val dateTimeFormatter = DateTimeFormatter()
    // If the string cannot be parsed, the raw value is shown with the UTC suffix rather than the
    // selected zone's name.
    val timestamp =
        dateTimeFormatter.getTimestamp(timestampString)
            ?: return utcDisplay
    // The parsed timestamp is converted to Long before formatting, and the result ends with the
    // selected zone's display text in parentheses.
    val formattedDate = dateTimeFormatter.formatTimestamp(timestamp.toLong(), timeZoneType)
    return "$formattedDate (${timeZoneType.displayText})"
}

/**
 * A full parse runs only to test validity, and the element is discarded. Any exception means "not
 * JSON", and the caller then parses the same text again to prettify it.
 */
private fun String.isJsonString(): Boolean =
    try {
        Json.parseToJsonElement(this)
        true
    } catch (e: Exception) {
        false
    }
