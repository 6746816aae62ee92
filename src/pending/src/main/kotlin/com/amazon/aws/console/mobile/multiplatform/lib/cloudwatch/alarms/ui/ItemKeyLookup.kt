/*
 * Turns an item-to-key function into a lookup by index into the given list.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
): (Int) -> Any? {
    override fun invoke(itemIndex: Int): Any? {
        return key(items[itemIndex])
    }
}
