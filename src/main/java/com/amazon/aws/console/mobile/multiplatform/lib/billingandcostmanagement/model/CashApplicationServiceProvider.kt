/*
 * Serializable provider fields sorId, marketplaceId and lineOfBusiness, each a nullable string
 * that defaults to null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class CashApplicationServiceProvider(
    val sorId: String? = null,
    val marketplaceId: String? = null,
    val lineOfBusiness: String? = null,
)
