/*
 * Serializable cost value read from JSON keys Amount and Unit; either may be missing and then
 * stays null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CostAmount(
    @SerialName("Amount")
    val amount: String? = null,
    @SerialName("Unit")
    val unit: String? = null,
)
