package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * The highest spend of a period for one attribute (a service or a region): its [amount], the
 * attribute value [name], and the highest total of the prior period when known.
 */
data class SpendHighlight(
    val amount: Double,
    val name: String,
    val priorAmount: Double? = null,
)
