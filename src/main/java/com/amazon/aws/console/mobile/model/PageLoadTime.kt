/*
 * Records one page load's start and end times in milliseconds and yields their difference.
 */
package com.amazon.aws.console.mobile.model

data class PageLoadTime (
    var pageStartTimeInMillis: Long = 0L,
    var pageEndTimeInMillis: Long = 0L
) {
    fun computeDiff():Long {
        return pageEndTimeInMillis - pageStartTimeInMillis
    }

    fun isSet() :Boolean {
        // False while start is zero or end isn't after start.
        return pageStartTimeInMillis>=1L && pageStartTimeInMillis<pageEndTimeInMillis
    }

    fun reset() {
        pageStartTimeInMillis=0L
        pageEndTimeInMillis=0L
    }
}
