/*
 * Turns a list index into its item's key using the given key function.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
