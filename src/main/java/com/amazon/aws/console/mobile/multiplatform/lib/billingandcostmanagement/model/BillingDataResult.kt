/*
 * Serializable billing result that pairs per-currency totals with grouped results.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so missing keys still decode.
 */
@Serializable
data class BillingDataResult(
    val totalByCurrencies: List<TotalByCurrency> = emptyList(),
    val groups: List<GroupByResult> = emptyList()
)
