package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Represents a billing period identified by year and month.
 */
@Serializable
data class BillingPeriod(val year: Int, val month: Int)
