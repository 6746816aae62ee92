/*
 * Reads items at the given index and returns null as its type for every index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

class ItemsIndexedTypeLambda(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        items[it]
        return null
    }
}
