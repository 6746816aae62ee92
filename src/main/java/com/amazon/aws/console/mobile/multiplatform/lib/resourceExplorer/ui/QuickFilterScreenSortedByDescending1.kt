/*
 * Orders map entries by their Int values, largest first, with null values placed last.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

class QuickFilterScreenSortedByDescending1<T> : java.util.Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // Swapping the arguments reverses the order: a=3, b=7 gives positive, so 3 follows 7.
        return compareValues(
            (b as Map.Entry<*, *>).value as Int?,
            (a as Map.Entry<*, *>).value as Int?
        )
    }
}
