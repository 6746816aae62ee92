@file:JvmName("CustomTimeRangeSelectionStateKt")

package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

/**
 * Only UTC and LOCAL are handled.
 */
private fun getCurrentDateTime(timeZoneType: TimeZoneType): LocalDateTime {
    val timeZone = when (timeZoneType) {
        TimeZoneType.UTC -> TimeZone.UTC
        TimeZoneType.LOCAL -> TimeZone.currentSystemDefault()
    }
    return Clock.System.now().toLocalDateTime(timeZone)
}

/**
 * Formats the current time without a zone suffix, so the caller must know whether the time is
 * UTC or local.
 */
internal fun getEndDateTime(timeZoneType: TimeZoneType): String {
    val currentDateTime = getCurrentDateTime(timeZoneType)
    return DateTimeFormatter().getFormat("yyyy-MM-dd'T'HH:mm:ss").format(currentDateTime)
}

/**
 * The start is midnight seven days back. For example, if now is 2024-03-10T15:20 the result is
 * 2024-03-03T00:00:00.
 */
internal fun getStartDateTime(timeZoneType: TimeZoneType): String {
    val currentDateTime = getCurrentDateTime(timeZoneType)
    // Seven days before now, at midnight.
    val date = currentDateTime.date.minus(7, DateTimeUnit.DAY)
    return DateTimeFormatter().getFormat("yyyy-MM-dd'T'HH:mm:ss").format(LocalDateTime(date, LocalTime(0, 0, 0, 0)))
}
