/*
 * Immutable settings for a custom time range, defaulting to relative mode in UTC over a 3-hour
 * span, with absolute bounds taken from CustomTimeDefaults.
 */
package app.cloudwatch.dashboard

import app.time.AbsoluteTimeRange
import app.time.RelativeTime
import app.time.TimeRangeMode
import app.time.TimeUnit
import app.time.TimeZoneOption

data class CustomTimeScreenState(
    val segmentType: TimeRangeMode = TimeRangeMode.RELATIVE,
    val timeZone: TimeZoneOption = TimeZoneOption.UTC,
    val relativeTime: RelativeTime = RelativeTime(3, TimeUnit.HOURS),
    val absoluteTimeRange: AbsoluteTimeRange = AbsoluteTimeRange(
        start = CustomTimeDefaults.absoluteStart,
        end = CustomTimeDefaults.absoluteEnd
    )
)
