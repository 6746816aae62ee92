/*
 * Holds optional filter criteria for financial records: settle date, billing period start and end,
 * and display id.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a filter can be built with any subset of criteria.
 */
@Serializable
data class FinancialRecordFilter(
    val settleDate: TimestampFilter? = null,
    val billingPeriodStartDate: TimestampFilter? = null,
    val billingPeriodEndDate: TimestampFilter? = null,
    val displayId: String? = null
)
