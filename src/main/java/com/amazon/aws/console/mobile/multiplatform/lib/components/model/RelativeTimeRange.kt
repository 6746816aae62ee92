/*
 * A serializable relative span, a count of some unit, turned either into an epoch-millisecond
 * window ending at the current clock time or into a duration string. calculateEpochTimeRange reads
 * the system clock on each call, so two calls give different windows, while getStartTime uses no
 * clock.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import kotlin.math.max
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class RelativeTimeRange(
    val timeValue: Int,
    val timeUnit: RelativeTimeUnit
) {
    
    companion object {
        /**
         * Fixed millisecond lengths; months below count as 30 days, not calendar months.
         */
        private const val HOUR_IN_MS = 60 * 60 * 1000L
        private const val DAY_IN_MS = HOUR_IN_MS * 24
        private const val WEEK_IN_MS = DAY_IN_MS * 7
    }

    fun calculateEpochTimeRange(type: TimeZoneType): Pair<Long, Long> {
        val instant = Clock.System.now()

        if (type != TimeZoneType.UTC) {
            val timeZone = TimeZone.currentSystemDefault()
            // The converted value is not used; the range is based on the current instant.
            instant.toLocalDateTime(timeZone).toInstant(timeZone)
        }

        val nowMillis = instant.toEpochMilliseconds()
        // The end is one millisecond past now, so with now at 1_000_000 the pair ends at
        // 1_000_001.
        val endTime = nowMillis + 1
        val timeInMillis = when (timeUnit) {
            RelativeTimeUnit.MINUTES -> timeValue * 60_000L
            RelativeTimeUnit.HOURS -> timeValue * HOUR_IN_MS
            RelativeTimeUnit.DAYS -> timeValue * DAY_IN_MS
            RelativeTimeUnit.WEEKS -> timeValue * WEEK_IN_MS
            RelativeTimeUnit.MONTHS -> timeValue * 30 * DAY_IN_MS
        }
        // Clamped at zero; 2 HOURS with now at 10_000_000 gives 10_000_000 - 7_200_000 =
        // 2_800_000.
        val startTime = max(0L, nowMillis - timeInMillis)
        return Pair(startTime, endTime)
    }

    /**
     * Same unit rules as above, given as a Duration string: 2 WEEKS gives 14 days, printed "14d".
     */
    fun getStartTime(): String {
        return when(timeUnit) {
            RelativeTimeUnit.MINUTES -> timeValue.minutes.toString()
            RelativeTimeUnit.HOURS -> timeValue.hours.toString()
            RelativeTimeUnit.DAYS -> timeValue.days.toString()
            RelativeTimeUnit.WEEKS -> (timeValue * 7).days.toString()
            RelativeTimeUnit.MONTHS -> (timeValue * 30).days.toString()
        }
    }
}
