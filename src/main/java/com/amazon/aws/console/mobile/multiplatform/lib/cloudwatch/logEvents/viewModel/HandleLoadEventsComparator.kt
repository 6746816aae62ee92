/*
 * Sorts log events oldest first by timestamp, and returns zero for equal timestamps.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent

import java.util.Comparator

class HandleLoadEventsComparator : Comparator<LogEvent> {
    override fun compare(o1: LogEvent, o2: LogEvent): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
