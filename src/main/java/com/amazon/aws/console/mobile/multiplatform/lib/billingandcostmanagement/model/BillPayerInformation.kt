/*
 * Serializable model of bill payer details; both lists hold service provider information entries.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key yields null or an empty list.
 */
@Serializable
data class BillPayerInformation(
    val amount: LegacyAmount? = null,
    val serviceProviderList: List<ServiceProviderInformation> = emptyList(),
    val marketplaceList: List<ServiceProviderInformation> = emptyList(),
    val domainId: String? = null
)
