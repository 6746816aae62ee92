package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * The charges of one service provider (seller of record) on a bill: its total, the products it
 * billed and its taxes by tax type. Missing keys decode to null, false or empty.
 */
@Serializable
data class ServiceProviderInformation(
    val amount: LegacyAmount? = null,
    val issuerId: String? = null,
    val marketplaceId: String? = null,
    val isAWSMarketplace: Boolean = false,
    val productInformationList: List<UsageProductInformation> = emptyList(),
    val taxTypeMap: Map<String, TaxGroupedAmount> = emptyMap(),
)
