/*
 * Serializable cost summary for display: titles, optional period bounds, amount with unit, and its
 * change.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class CostData(
    val title: String,
    val subtitle: String,
    val start: String?,
    val end: String?,
    val amount: String,
    val unit: String,
    val amountChange: String,
    val amountChangeDescription: String
)
