/*
 * Serializable cost amount and currency unit, both kept as plain strings.
 */
package com.amazon.aws.console.mobile.model.cost

import kotlinx.serialization.Serializable

@Serializable
data class UnblendedCost(
    val amount: String,
    val unit: String
)
