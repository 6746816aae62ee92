/*
 * Serializable page of search results, where a missing record list decodes as empty and nextToken
 * defaults to null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchFinancialRecordsResponse(
    val financialRecords: List<FinancialRecord> = emptyList(),
    val nextToken: String? = null
)
