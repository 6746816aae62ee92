/*
 * Serializable cost record for one instance type. Every field has a default, so JSON missing any
 * key still decodes, with the flags false and the line items empty.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class InstanceTypeInformation(
    val amount: LegacyAmount? = null,
    val instanceType: String? = null,
    val isReservedInstance: Boolean = false,
    val isSpotInstance: Boolean = false,
    val lineItemList: List<GroupedLineItem> = emptyList(),
)
