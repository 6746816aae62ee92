/*
 * Holds one grouped billing line item as a kotlinx.serialization value; every field has a default,
 * so keys missing from the input decode to null or false instead of failing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Charge period dates stay raw Doubles, not date types.
 */
@Serializable
data class GroupedLineItem(
    val lineItemId: String? = null,
    val chargeAmount: LegacyAmount? = null,
    val usageAmount: Double? = null,
    val usageUnitName: String? = null,
    val usageType: String? = null,
    val description: String? = null,
    val effectiveRate: Double? = null,
    val lineItemType: String? = null,
    val lineItemSubType: String? = null,
    val isDiscount: Boolean = false,
    val isBlended: Boolean = false,
    val chargePeriodStartDate: Double? = null,
    val chargePeriodEndDate: Double? = null
)
