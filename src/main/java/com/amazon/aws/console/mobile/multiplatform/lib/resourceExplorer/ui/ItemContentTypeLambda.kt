/*
 * Yields null as the content type for every index; an out-of-range index still throws when
 * items[index] is read.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

class ItemContentTypeLambda(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = items[index]?.let { null } ?: null
}
