package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

/**
 * One entry of the service provider filter: [id] is the provider key (issuer, with a marketplace
 * suffix for marketplace entries) and [name] the label shown for it.
 */
data class ServiceProviderOption(
    val id: String,
    val name: String,
)
