/*
 * Plain invoice value with an amount and its currency, an optional second amount and currency, and
 * display labels; it is not marked serializable.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * issuedDateLabel may be null but has no default, so every constructor call must still pass it.
 */
data class Invoice(
    val invoiceId: String,
    val amount: Double,
    val currencyCode: String,
    val issuedDateLabel: String?,
    val nativeAmount: Double? = null,
    val nativeCurrencyCode: String? = null,
    val documentTypeLabel: String? = null,
    val chargeTypeLabel: String? = null
)
