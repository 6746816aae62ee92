package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption

/**
 * Content type function for value sheet lazy list; the type is always null.
 */
internal class ValueSheetItemTypeFunction(
    private val items: List<CostFilterOption>
) : (Int) -> Any? {
    /**
     * Reading items[index] throws for an index out of range, even though the content type returned
     * is always null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
