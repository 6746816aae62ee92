/*
 * Serializable amount and currency, both nullable strings that default to null when a field is
 * absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class CashApplicationCurrencyAmount(
    val amount: String? = null,
    val currency: String? = null,
)
