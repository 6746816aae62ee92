package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * Loading state and line items of a charge breakdown.
 */
data class ChargeBreakdown(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val items: List<ChargeLineItem> = emptyList(),
)
