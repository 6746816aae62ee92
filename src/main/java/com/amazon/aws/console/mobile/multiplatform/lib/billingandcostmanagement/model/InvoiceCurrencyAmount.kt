/*
 * Holds an invoice total, kept as text rather than a number, with its currency code.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null.
 */
@Serializable
data class InvoiceCurrencyAmount(
    @SerialName("TotalAmount")
    val totalAmount: String? = null,

    @SerialName("CurrencyCode")
    val currencyCode: String? = null
)
