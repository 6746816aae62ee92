/*
 * Serializable pair of an amount string and its unit.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class Cost(
    val amount: String,
    val unit: String
)
