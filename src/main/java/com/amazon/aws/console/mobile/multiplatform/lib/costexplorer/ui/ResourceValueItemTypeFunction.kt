/*
 * Gives a null content type for every index, after bounds-checking the index against items.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

internal class ResourceValueItemTypeFunction(
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
