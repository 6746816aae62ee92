/*
 * Models a JSON response listing invoice summaries with an optional continuation token.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to an empty list and null.
 */
@Serializable
data class ListInvoiceSummariesResponse(
    @SerialName("InvoiceSummaries") val invoiceSummaries: List<InvoiceSummary> = emptyList(),
    @SerialName("NextToken") val nextToken: String? = null
)
