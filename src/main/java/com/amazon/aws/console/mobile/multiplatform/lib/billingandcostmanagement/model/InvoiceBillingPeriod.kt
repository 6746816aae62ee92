/*
 * Serializable month and year pair read from the capitalized keys "Month" and "Year"; neither has
 * a default, so decoding fails if either key is absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceBillingPeriod(
    @SerialName("Month") val month: Int,
    @SerialName("Year") val year: Int
)
