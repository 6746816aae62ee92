package com.amazon.aws.console.mobile.multiplatform.lib.utils

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.Instant

/**
 * Provides consistent date and time formatting utilities for the application.
 * 
 * @param clock The clock that provides current time (defaults to Clock.System)
 */
@OptIn(ExperimentalTime::class)
class DateTimeFormatter(
    private val clock: Clock = Clock.System
) {

    /**
     * Converts epoch seconds to ISO8601 string format.
     * 
     * @param epochSeconds The time in epoch seconds
     * @return ISO8601 formatted date string (e.g., "2023-05-15T12:34:56Z")
     */
    fun convertSecondsToIsoString(epochSeconds: Double): String {
        // Convert seconds to milliseconds before creating the instant
        val epochMillis = (epochSeconds * 1000).toLong()
        // The fraction of a second beyond whole milliseconds is truncated toward zero by toLong,
        // e.g. 1.2345 seconds becomes 1234 ms.
        return Instant.fromEpochMilliseconds(epochMillis).toString()
    }

    /**
     * Formats epoch seconds to a short date string made of the abbreviated month name,
     * the day of month and the year.
     * 
     * @param epochSeconds The time in epoch seconds
     * @param localTimeZone The time zone to use for display (defaults to system default)
     * @return Formatted date string or null if input is null
     */
    fun formatEpochSecondsToMonthDayYear(
        epochSeconds: Double?,
        localTimeZone: TimeZone = TimeZone.currentSystemDefault()
    ): String? {
        if (epochSeconds == null) return null

        // The fractional part of the seconds is dropped, so 86399.9 stays on the same date as
        // 86399.
        val instant = Instant.fromEpochSeconds(epochSeconds.toLong(), 0L)
        val dateTime = instant.toLocalDateTime(localTimeZone)

        val localDate = dateTime.date
        val dayOfWeek = localDate.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }
        val month = localDate.month.name.lowercase().replaceFirstChar { it.uppercase() }.take(3)
        val day = localDate.dayOfMonth
        val year = localDate.year

        return "$month $day, $year"
    }

    /**
     * Formats a timestamp (milliseconds since epoch) to display format.
     * 
     * @param startedAt The timestamp in milliseconds since epoch
     * @return Human-readable formatted date string
     */
    fun formatTimestamp(startedAt: Long, timestampType: TimeZoneType = TimeZoneType.UTC): String {
        val instant = Instant.fromEpochMilliseconds(startedAt)
        // Any type other than UTC uses the device's zone, so the same timestamp can produce
        // different strings on different devices.
        val zone = if (timestampType == TimeZoneType.UTC) TimeZone.UTC else TimeZone.currentSystemDefault()
        val localDate = instant.toLocalDateTime(zone)

        // Gives "yyyy-MM-dd HH:mm:ss" with zero padding, e.g. 0 ms in UTC gives "1970-01-01
        // 00:00:00".
        return "${localDate.year}-" +
                "${localDate.monthNumber.toString().padStart(2, '0')}-" +
                "${localDate.dayOfMonth.toString().padStart(2, '0')} " +
                "${localDate.hour.toString().padStart(2, '0')}:" +
                "${localDate.minute.toString().padStart(2, '0')}:" +
                "${localDate.second.toString().padStart(2, '0')}"
    }

    /**
     * Formats an Instant to a compact string representation without separators.
     * 
     * @param instant The Instant to format
     * @return String representation of the instant
     */
    fun formatInstant(instant: Instant): String {
        val instantStr = instant.toString();
        // Fractional seconds and the "Z" are removed along with the dashes and colons, then a
        // single "Z" is added back, e.g. "2023-05-15T12:34:56.789Z" becomes "20230515T123456Z".
        return (if (instantStr.contains("."))
            instantStr.substringBefore(".")
        else
            instantStr.substringBefore("Z")).replace("-", "").replace(":", "") + "Z"
    }

    /**
     * Formats the current time as a compact string without separators.
     *
     * @return String representation of the current time
     */
    fun formatNow(): String {
        // Reads the injected clock, so tests can supply a fixed time.
        return formatInstant(clock.now())
    }

    fun formatToMonthDayYear(dateTime: String?): String {
        if (dateTime == null) return "";
        // Instant.parse throws on malformed input; unlike getTimestamp, this method does not catch
        // the exception.
        val instant = Instant.parse(dateTime)
        val dateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

        val localDate = dateTime.date
        val dayOfWeek = localDate.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }
        val month = localDate.month.name.lowercase().replaceFirstChar { it.uppercase() }.take(3)
        val day = localDate.dayOfMonth
        val year = localDate.year

        return "$month $day, $year"
    }

    /**
     * Creates a DateTimeFormat for the given pattern.
     *
     * @param pattern The date/time pattern
     * @return A DateTimeFormat instance for parsing/formatting
     */
    fun getFormat(pattern: String): DateTimeFormat<LocalDateTime> {
        return LocalDateTime.Format { fillFormat(pattern, this) }
    }

    /**
     * Converts a date string to a Unix timestamp.
     *
     * @param dateString The date string to convert
     * @return The Unix timestamp or null if conversion fails
     */
    fun getTimestamp(dateString: String): Long? {
        // Accepts a space between date and time by turning it into the ISO "T".
        val datetime = dateString.replace(" ","T")

        // Ensure UTC timezone is properly specified by adding 'Z' if not present
        val isoCompliantDateString = if (datetime.endsWith("Z") || datetime.contains("+") ||
            datetime.substringAfter("T", "").contains("-")) {
            datetime
        } else {
            // Add Z suffix to ensure UTC interpretation
            "${datetime}Z"
        }

        return try {
            // Parse the ISO8601 string to an Instant (UTC)
            val instant = Instant.parse(isoCompliantDateString)

            // Convert to epoch milliseconds (UTC timestamp)
            instant.toEpochMilliseconds()
        } catch (e: Exception) {
            // Any parse failure is reported as null instead of an exception.
            null
        }
    }

    /**
     * Parses a datetime string using a specified format.
     *
     * @param dateTime The date/time string to parse
     * @param dateTimeFormat The format to use for parsing
     * @return The parsed LocalDateTime
     */
    fun parseDateTime(dateTime: String, dateTimeFormat: String): LocalDateTime {
        val format = getFormat(dateTimeFormat)
        // Throws if the text does not match the pattern.
        return LocalDateTime.parse(dateTime, format)
    }

    /**
     * Fills date format with attributes defined in [format].
     * Quoted text becomes a literal and text in square brackets becomes an optional group.
     */
    @OptIn(FormatStringsInDatetimeFormats::class)
    private fun fillFormat(
        format: String,
        destination: DateTimeFormatBuilder.WithDateTime,
    ) {
        // Throws IllegalArgumentException on an unmatched bracket or an unknown letter.
        destination.byUnicodePattern(format)
    }
}
