package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType

/**
 * Defines the composable that maps a [LogEvent] from the log events list to a [logEventRow].
 *
 * @param pagedLogEvents the list of [LogEvent]s.
 * @param timeZoneType the [TimeZoneType].
 * @param areAllRowsExpanded forwarded to each row.
 * @param onRowExpandStateChanged forwarded to each row.
 */
class LogEventListItem(
    private val pagedLogEvents: List<LogEvent?>,
    private val timeZoneType: TimeZoneType,
    private val areAllRowsExpanded: Boolean,
    private val onRowExpandStateChanged: (LogEvent?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The entry at index must be non-null: a null entry makes this cast throw. Callers must
        // therefore pass only loaded positions.
        val logEvent = pagedLogEvents[index] as LogEvent
        // Each row gets the same timeZoneType, areAllRowsExpanded and callback. Only the event
        // differs.
        logEventRow(
            logEvent = logEvent,
            timeZoneType,
            areAllRowsExpanded,
            { onRowExpandStateChanged(logEvent) }
        )
    }
}
