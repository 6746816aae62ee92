package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

// Key provider for itemsIndexed: maps an index to keyProvider(index, items[index]).
class ItemsIndexedKeyLambda(
    private val keyProvider: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if index is beyond items, so items must match the list
     * count.
     */
    override fun invoke(index: Int): Any = keyProvider(index, items[index])
}
