package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request structure for listing invoice summaries.
 *
 * @property selector Selects which invoice summaries to list.
 * @property filter Optional filter applied to the result.
 * @property maxResults The maximum number of invoice summaries to be returned.
 * @property nextToken The pagination token for a subsequent call.
 */
@Serializable
data class ListInvoiceSummariesRequest (

    @SerialName("Selector")
    val selector: InvoiceSummariesSelector,

    @SerialName("Filter")
    val filter: InvoiceSummariesFilter? = null,

    @SerialName("MaxResults")
    val maxResults: Int? = null,

    @SerialName("NextToken")
    val nextToken: String? = null,
)
