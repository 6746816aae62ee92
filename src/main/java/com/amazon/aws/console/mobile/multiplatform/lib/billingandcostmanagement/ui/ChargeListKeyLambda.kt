/*
 * Turns a key function that takes an index and an item into one that takes only an index, by
 * looking the item up in items.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

class ChargeListKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
