package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

/**
 * Content type function for the two-level key list; the type is always null.
 */
internal class TwoLevelKeyItemTypeFunction(
    private val items: List<String>
) : (Int) -> Any? {
    /**
     * The index is checked against items, and every row shares the null content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
