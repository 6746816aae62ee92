/*
 * Holds a start and end date-time as strings and turns them into a pair of epoch milliseconds.
 * Both ends are read in the same zone, either UTC or the device's current zone.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.Serializable

@Serializable
data class AbsoluteTimeRange(
    val start: String,
    val end: String,
) {
    /**
     * Both strings are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. Because one zone is applied
     * to each end, the two numbers stay directly comparable.
     */
    fun calculateEpochTimeRange(type: TimeZoneType): Pair<Long, Long> {
        val timeZone =
            when (type) {
                TimeZoneType.UTC -> TimeZone.UTC
                TimeZoneType.LOCAL -> TimeZone.currentSystemDefault()
            }
        val startDate =
            DateTimeFormatter().parseDateTime(
                start,
                "yyyy-MM-dd'T'HH:mm:ss",
            )
        val endDate =
            DateTimeFormatter().parseDateTime(
                end,
                "yyyy-MM-dd'T'HH:mm:ss",
            )
        // The first element comes from start and the second from end.
        return startDate
            .toInstant(
                timeZone,
            ).toEpochMilliseconds() to
            endDate
                .toInstant(
                    timeZone,
                ).toEpochMilliseconds()
    }
}
