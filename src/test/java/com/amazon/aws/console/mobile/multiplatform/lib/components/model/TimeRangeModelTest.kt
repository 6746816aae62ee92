package com.amazon.aws.console.mobile.multiplatform.lib.components.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeRangeModelTest {

    @Test
    fun aRelativeRangeMapsBackToItsPresetOrToCustom() {
        assertEquals(TimeFrameSelection.HOUR_3, TimeFrameSelection.fromRelativeTime(RelativeTimeRange(3, RelativeTimeUnit.HOURS)))
        assertEquals(TimeFrameSelection.CUSTOM, TimeFrameSelection.fromRelativeTime(RelativeTimeRange(5, RelativeTimeUnit.HOURS)))
        assertNull(TimeFrameSelection.CUSTOM.relativeTime)
        assertEquals("1h", TimeFrameSelection.HOUR_1.displayText)
    }

    @Test
    fun anAbsoluteUtcRangeParsesItsPatternToEpochMillis() {
        val range = AbsoluteTimeRange(start = "1970-01-01T00:00:00", end = "1970-01-02T01:00:00")
        assertEquals(0L to (25L * 60 * 60 * 1000), range.calculateEpochTimeRange(TimeZoneType.UTC))
    }

    @Test(expected = IllegalArgumentException::class)
    fun anAbsoluteRangeThatDoesNotMatchThePatternIsRejected() {
        AbsoluteTimeRange(start = "01/01/1970", end = "1970-01-02T01:00:00").calculateEpochTimeRange(TimeZoneType.UTC)
    }

    @Test
    fun theDefaultCustomStateStartsAtMidnightSevenDaysBeforeItsEnd() {
        val state = CustomTimeRangeSelectionState()
        val (start, end) = state.absoluteTimeRange.calculateEpochTimeRange(TimeZoneType.UTC)
        val day = 24L * 60 * 60 * 1000
        assertEquals(0L, start % day)
        assertTrue(end - start in (7 * day)..(8 * day))
        assertEquals(state, CustomTimeRangeSelectionState.fromString(state.toJson()))
    }
}
