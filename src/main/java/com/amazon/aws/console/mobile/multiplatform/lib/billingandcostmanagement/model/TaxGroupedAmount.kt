/*
 * Serializable wrapper for one optional LegacyAmount, which decodes as null when absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class TaxGroupedAmount(
    val amount: LegacyAmount? = null
)
