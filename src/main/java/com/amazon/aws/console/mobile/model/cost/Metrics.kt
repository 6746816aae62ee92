/*
 * Serializable holder whose one field, UnblendedCost, also supplies its serialized key name.
 */
package com.amazon.aws.console.mobile.model.cost

import kotlinx.serialization.Serializable

@Serializable
data class Metrics(
    val UnblendedCost: UnblendedCost
)
