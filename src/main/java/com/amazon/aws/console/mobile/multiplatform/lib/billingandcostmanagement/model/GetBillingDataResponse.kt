/*
 * Holds a serializable page of billing results; missing fields decode to an empty list and a null
 * nextToken.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class GetBillingDataResponse(
    val results: List<BillingDataResult> = emptyList(),
    val nextToken: String? = null
)
