/*
 * Serializable bills response whose payer map and blocking-payer list fall back to empty when
 * missing from the input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class GetBillsResponse(
    val payerMap: Map<String, BillPayerInformation> = emptyMap(),
    val blockingPayerList: List<String> = emptyList()
)
