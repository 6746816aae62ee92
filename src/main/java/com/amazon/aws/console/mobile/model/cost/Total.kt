/*
 * Serializable wrapper for an unblended cost, defaulting to "0" USD when absent.
 */
package com.amazon.aws.console.mobile.model.cost

import kotlinx.serialization.Serializable

@Serializable
data class Total(
    val UnblendedCost: UnblendedCost = UnblendedCost("0","USD"),
)
