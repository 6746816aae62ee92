package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

internal class KeywordPickerItemType(
    private val items: List<String>,
) : (Int) -> Any? {
    // No content type is used; the item is still looked up by index
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
