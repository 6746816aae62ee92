/*
 * Serializable request for bills: a required billing period plus three optional strings, each
 * defaulting to null when not given.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class GetBillsRequest(
    val billingPeriod: BillingPeriod,
    val billingViewArn: String? = null,
    val groupBy: String? = null,
    val dataSource: String? = null,
)
