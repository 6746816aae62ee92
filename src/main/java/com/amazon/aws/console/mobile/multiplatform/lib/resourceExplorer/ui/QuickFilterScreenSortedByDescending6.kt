/*
 * Sorts map entries by Int value from largest to smallest, putting entries with null values at the
 * end.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

class QuickFilterScreenSortedByDescending6<T> : java.util.Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // With a=2, b=9, this returns positive, so 9 sorts before 2.
        return compareValues(
            (b as Map.Entry<*, *>).value as Int?,
            (a as Map.Entry<*, *>).value as Int?
        )
    }
}
