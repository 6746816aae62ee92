/*
 * Turns a content-type function on billing periods into one that takes an index, by reading
 * items[index]; an index outside the list throws.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod

class PeriodPickerContentTypeLambda(
    private val contentType: (BillingPeriod) -> Any?,
    private val items: List<BillingPeriod>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
