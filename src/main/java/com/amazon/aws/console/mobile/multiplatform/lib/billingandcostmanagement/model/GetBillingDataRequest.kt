/*
 * Holds the parameters of a billing data query as a serializable value, with nextToken and
 * maxResults for paging.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Only timePeriod, usageType and caller are required; every other field defaults to null.
 */
@Serializable
data class GetBillingDataRequest(
    val timePeriod: TimePeriod,
    val usageType: String,
    val caller: String,
    val sort: Sort? = null,
    val groupBy: List<String>? = null,
    val filter: ProformaExpression? = null,
    val billingViewArn: String? = null,
    val nextToken: String? = null,
    val maxResults: Long? = null,
    val timestampInMilliseconds: Long? = null
)
