/*
 * Picks a chart layout for a spec and turns each data point's x value into a label. Layout comes
 * from the first series' type, else from series count and the horizontal-bar flag. String x values
 * pass through unchanged, while numeric ones get a UTC date format chosen by granularity.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact

import kotlin.time.ExperimentalTime
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.longOrNull

private const val SERIES_TYPE_AREA = "area"

private const val SERIES_TYPE_LINE = "line"

private const val SERIES_TYPE_PIE = "pie"

fun BillieChartSpec.layout(): BillieChartLayout {
    // Only the first series' type is checked, ignoring case; an empty list or any other type falls
    // through to the bar choices.
    return when (series.firstOrNull()?.type?.lowercase()) {
        SERIES_TYPE_PIE -> BillieChartLayout.PIE
        SERIES_TYPE_AREA -> BillieChartLayout.AREA
        SERIES_TYPE_LINE -> BillieChartLayout.LINE
        else ->
            when {
                // Multi-series checks come first, so two series with horizontalBars true give
                // STACKED_HORIZONTAL, not HORIZONTAL_BARS.
                series.size > 1 && horizontalBars -> BillieChartLayout.STACKED_HORIZONTAL
                series.size > 1 -> BillieChartLayout.STACKED_VERTICAL
                horizontalBars -> BillieChartLayout.HORIZONTAL_BARS
                else -> BillieChartLayout.VERTICAL_BARS
            }
    }
}

/**
 * Uses the daily format.
 */
val BillieDataPoint.xLabel: String
    get() = xLabel(null)

// Numeric x values are epoch milliseconds, rendered in UTC.
@OptIn(ExperimentalTime::class)
fun BillieDataPoint.xLabel(granularity: String? = null): String =
    if (x.isString) {
        x.content
    } else {
        // Numbers that are not whole, such as 1.5, give no Long, so their raw content is used.
        x.longOrNull?.let { timestampMillis ->
            val utcDateTime =
                Instant.fromEpochMilliseconds(timestampMillis)
                    .toLocalDateTime(TimeZone.UTC)

            // A null or unmatched granularity, such as "weekly", uses the daily format.
            val format =
                when (granularity?.lowercase()) {
                    "hourly" -> HOURLY_LABEL_FORMAT
                    "monthly" -> MONTHLY_LABEL_FORMAT
                    else -> DAILY_LABEL_FORMAT
                }

            format.format(utcDateTime)
        } ?: x.content
    }

private val DAILY_LABEL_FORMAT =
    LocalDateTime.Format {
        monthName(MonthNames.ENGLISH_ABBREVIATED)
        char(' ')
        dayOfMonth(Padding.NONE)
    }

private val HOURLY_LABEL_FORMAT =
    LocalDateTime.Format {
        monthName(MonthNames.ENGLISH_ABBREVIATED)
        char(' ')
        dayOfMonth(Padding.NONE)
        char(' ')
        hour(Padding.ZERO)
        char(':')
        minute(Padding.ZERO)
    }

private val MONTHLY_LABEL_FORMAT =
    LocalDateTime.Format {
        monthName(MonthNames.ENGLISH_ABBREVIATED)
        char(' ')
        year(Padding.ZERO)
    }
