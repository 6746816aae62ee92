/*
 * Supplies lazy list keys for value sheet rows by passing each index and its option to the
 * caller's key lambda.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption

/**
 * Key function for value sheet lazy list items.
 */
internal class ValueSheetItemKeyFunction(
    private val key: (Int, CostFilterOption) -> Any,
    private val items: List<CostFilterOption>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
