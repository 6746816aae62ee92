package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAExpandableRow
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.JSONFormatter

/*
 * One log event as an expandable row with its timestamp as title and its message as body, 5
 * lines when collapsed and all lines when expanded.
 */

// Message body of a log event, limited to maxLines lines.
@Composable
private fun LogEventContent(event: LogEvent, maxLines: Int) {
    Column {
        // Pretty-printed JSON is trimmed of trailing newlines so the final line does not count
        // against maxLines.
        val message = JSONFormatter.INSTANCE.prettifyJson(event.message).trimEnd('\n')
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = colorScheme().material.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = ACMATypography.bodyMedium,
        )
    }
}

@Composable
fun logEventRow(
    logEvent: LogEvent,
    type: TimeZoneType,
    expanded: Boolean,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    AcmaTheme {
        SelectionContainer {
            // The row gets a title slot, collapsed content (at most 5 lines) and expanded content
            // (no line limit); expansion starts from the caller's state.
            ACMAExpandableRow(
                header = {
                    Column(modifier = Modifier.weight(FLOAT_XXS, true).padding(end = PADDING_L)) {
                        // Title example: formatted timestamp followed by the time zone label in
                        // parentheses, e.g. "<time> (UTC)".
                        Text(
                            text = DateTimeFormatter().formatTimestamp(logEvent.timestamp, type) + " (" + type.displayText + ")",
                            color = colorScheme().material.onSurface,
                            style = ACMATypography.titleMedium,
                        )
                    }
                },
                details = { LogEventContent(logEvent, 5) },
                content = { LogEventContent(logEvent, Int.MAX_VALUE) },
                isInitiallyExpanded = expanded,
                onExpandStateChanged = onExpandedChange,
                modifier = modifier,
            )
        }
    }
}
