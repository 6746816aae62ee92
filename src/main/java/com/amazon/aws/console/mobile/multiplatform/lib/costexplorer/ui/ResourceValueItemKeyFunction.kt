/*
 * Adapts an (index, string) key lambda to the index-only form by looking up the item itself.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

internal class ResourceValueItemKeyFunction(
    private val key: (Int, String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
