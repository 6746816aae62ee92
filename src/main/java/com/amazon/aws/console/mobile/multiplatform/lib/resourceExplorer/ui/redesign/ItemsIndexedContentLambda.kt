package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

// Default content type provider for itemsIndexed: reads items[index] and yields no content type.
class ItemsIndexedContentLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Reading items[index] still fails fast on an index out of range.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
