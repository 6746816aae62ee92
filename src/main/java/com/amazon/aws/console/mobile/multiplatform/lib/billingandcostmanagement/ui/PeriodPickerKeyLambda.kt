/*
 * Turns a key function on billing periods into one that takes an index, by reading items[index],
 * so each key comes from the period and not from its position.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod

class PeriodPickerKeyLambda(
    private val key: (BillingPeriod) -> Any,
    private val items: List<BillingPeriod>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
