package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

/**
 * Key function for the two-level key list.
 */
internal class TwoLevelKeyItemKeyFunction(
    private val key: (Int, String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    /**
     * The key comes from the index and its string; an index out of range throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
