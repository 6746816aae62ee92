/*
 * Amount with a currency code, serialized under its property names; decoding fills in USD and 0.0
 * for missing keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class LegacyAmount (
    val currencyCode:String = "USD",
    val amount: Double = 0.0
    )
