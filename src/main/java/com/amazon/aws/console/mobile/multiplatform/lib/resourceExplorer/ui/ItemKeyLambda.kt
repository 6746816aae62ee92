/*
 * Adapts a two-argument key function to index-only lookups by passing it the index together with
 * the item stored at that index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

class ItemKeyLambda(
    private val key: Function2<Int, Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(index, items[index])
}
