package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * A single line item in a charge breakdown; the id defaults to the name.
 */
data class ChargeLineItem(val name: String, val amount: Double, val id: String = name, val isProviderHeader: Boolean = false)
