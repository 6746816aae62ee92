/*
 * Serializable total for one currency; missing fields decode as a sum of 0.0 in USD.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class TotalByCurrency (
    val sum: Double = 0.0,
    val currency: String = "USD"
)
