/*
 * Serializable per-region usage entry, held in a product's region list, that nests instance-type
 * breakdowns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null or an empty list.
 */
@Serializable
data class UsageRegionInformation(
    val amount: LegacyAmount? = null,
    val name: String? = null,
    val instanceTypeList: List<InstanceTypeInformation> = emptyList(),
)
