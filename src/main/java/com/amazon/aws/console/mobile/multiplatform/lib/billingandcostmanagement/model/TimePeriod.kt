/*
 * Serializable pair of start and end BillingPeriod values; neither has a default, so decoding
 * fails if either is missing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class TimePeriod(
    val startBillingPeriod: BillingPeriod,
    val endBillingPeriod: BillingPeriod
)
