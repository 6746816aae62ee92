/*
 * Orders Int-keyed pairs by first value only, ignoring the second component.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

class PairFirstComparator<T> : Comparator<kotlin.Pair<Int, T>> {
        override fun compare(a: Pair<Int, T>, b: Pair<Int, T>): Int = compareValues(a.first, b.first)
    }
