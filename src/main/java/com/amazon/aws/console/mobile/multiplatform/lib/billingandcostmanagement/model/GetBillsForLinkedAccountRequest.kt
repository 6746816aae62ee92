/*
 * Serializable request data: a required linked account ID and billing period, with optional
 * filters.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Decoding accepts input that lacks the null-defaulted fields.
 */
@Serializable
data class GetBillsForLinkedAccountRequest(
    val linkedAccountId: String,
    val billingPeriod: BillingPeriod,
    val payerAccountId: String? = null,
    val billingViewArn: String? = null,
    val groupBy: String? = null,
    val dataSource: String? = null
)
