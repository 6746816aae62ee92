package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * A payment recorded against an invoice.
 */
data class Payment(
    val invoiceId: String,
    val amount: Double,
    val currencyCode: String,
    val regionAmount: Double = 0.0,
    val regionCurrencyCode: String = "USD",
    /** Formatted date the payment was received. */
    val receivedDateLabel: String? = null,
    val baseAmount: Double? = null,
    val baseCurrencyCode: String? = null
)
