/*
 * Turns a key function of index and item into one that takes only an index, by looking up the item
 * at that index itself.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model.LogEvent

class ItemKeyFunction(
    val key: (index: Int, item: LogEvent?) -> Any,
    val items: List<LogEvent?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item: LogEvent? = items[index]
        return key.invoke(index, item)
    }
}
