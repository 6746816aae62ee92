/*
 * Serializable product usage entry that nests per-region usage breakdowns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as null or an empty region list.
 */
@Serializable
data class UsageProductInformation(
    val amount: LegacyAmount? = null,
    val code: String? = null,
    val name: String? = null,
    val resellerName: String? = null,
    val regionList: List<UsageRegionInformation> = emptyList(),
)
