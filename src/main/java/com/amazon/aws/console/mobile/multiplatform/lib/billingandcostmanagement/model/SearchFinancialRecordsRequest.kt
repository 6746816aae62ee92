/*
 * Serializable search request for one account's financial records of a given type, where filter,
 * nextToken and maxResults are optional and default to null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchFinancialRecordsRequest(
    val accountId: String,
    val type: FinancialRecordTypeFilter,
    val filter: FinancialRecordFilter? = null,
    val nextToken: String? = null,
    val maxResults: Int? = null
)
