/*
 * Both arguments must be Pairs whose first component is an Int or null; compareValues puts null
 * ahead of any number, so (null, x) sorts before (0, y).
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import java.util.Comparator

// Orders pairs by their first component
class SummaryCardSortComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int {
        val first = a as Pair<*, *>
        val second = b as Pair<*, *>
        return compareValues(
            first.first as Int?,
            second.first as Int?
        )
    }
}
