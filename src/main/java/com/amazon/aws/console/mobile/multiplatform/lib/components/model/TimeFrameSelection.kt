package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The quick time-frame choices of charts and log views. Each preset stands for a relative range
 * ending now; CUSTOM has none and opens the custom range picker instead.
 */
enum class TimeFrameSelection(
    private val display: Strings,
    private val accessibility: Strings,
    val relativeTime: RelativeTimeRange?
) : Localized {
    MINUTE_1(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1MIN,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1MINUTE,
        RelativeTimeRange(1, RelativeTimeUnit.MINUTES)
    ),
    MINUTE_30(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_30MIN,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_30MINUTE,
        RelativeTimeRange(30, RelativeTimeUnit.MINUTES)
    ),
    HOUR_1(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1H,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1H,
        RelativeTimeRange(1, RelativeTimeUnit.HOURS)
    ),
    HOUR_3(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_3H,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_3H,
        RelativeTimeRange(3, RelativeTimeUnit.HOURS)
    ),
    HOUR_12(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_12H,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_12H,
        RelativeTimeRange(12, RelativeTimeUnit.HOURS)
    ),
    DAY_1(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1D,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1DAY,
        RelativeTimeRange(1, RelativeTimeUnit.DAYS)
    ),
    DAY_3(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_3D,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_3D,
        RelativeTimeRange(3, RelativeTimeUnit.DAYS)
    ),
    WEEK_1(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1W,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1W,
        RelativeTimeRange(1, RelativeTimeUnit.WEEKS)
    ),
    CUSTOM(
        Strings.FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_CUSTOM,
        Strings.FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_CUSTOM,
        null
    );

    override val displayText: String get() = display.localized()
    override val accessibilityText: String get() = accessibility.localized()

    /** The preset's range as text, for example "1h"; CUSTOM has none. */
    override val value: String get() = relativeTime?.let { "${it.timeValue}${it.timeUnit.value}" } ?: name

    companion object {
        /** The choices offered above metric graphs. */
        fun graphValues(): List<TimeFrameSelection> = listOf(HOUR_1, HOUR_3, HOUR_12, DAY_1, DAY_3, WEEK_1, CUSTOM)

        /** The choices offered above log events and Logs Insights results. */
        fun logsInsightsValues(): List<TimeFrameSelection> = listOf(MINUTE_30, HOUR_1, HOUR_3, HOUR_12, DAY_1, CUSTOM)

        /** The preset that stands for [relativeTime], or CUSTOM when no preset matches it. */
        fun fromRelativeTime(relativeTime: RelativeTimeRange): TimeFrameSelection =
            entries.firstOrNull { it.relativeTime == relativeTime } ?: CUSTOM
    }
}
