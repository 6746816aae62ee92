package com.amazon.aws.console.mobile.multiplatform.lib.freetier.model

import kotlinx.serialization.Serializable

/** A quantity with a unit */
@Serializable
data class Quantity(
    val amount: Double,
    val unit: String,
)
