/*
 * Returns a null content type for every index, but an index outside items still throws.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

class ChargeListNullContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
