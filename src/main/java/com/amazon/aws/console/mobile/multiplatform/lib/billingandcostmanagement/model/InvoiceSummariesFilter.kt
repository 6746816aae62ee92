/*
 * Serializable filter for invoice summaries; its billing period defaults to null, so the filter
 * can be built without one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceSummariesFilter(
    @SerialName("BillingPeriod")
    val billingPeriod: InvoiceBillingPeriod? = null,
)
