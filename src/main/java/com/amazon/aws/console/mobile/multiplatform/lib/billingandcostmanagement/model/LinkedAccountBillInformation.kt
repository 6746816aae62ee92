package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

/**
 * Bill information of a linked account.
 */
@Serializable
data class LinkedAccountBillInformation (

  /** Amount for the linked account. */
  val amount: LegacyAmount? = null,  

  /** Contains a list of ServiceProviderInformation. */
  val serviceProviderList: List<ServiceProviderInformation> = emptyList(),

  /** Contains a list of ServiceProviderInformation. */
  val marketplaceList: List<ServiceProviderInformation> = emptyList(),
)
