/*
 * Serializable record pairing a group's key strings with named Cost metrics.
 */
package com.amazon.aws.console.mobile.model.cost

import com.amazon.aws.console.mobile.model.Cost
import kotlinx.serialization.Serializable

@Serializable
data class Group(
    val keys: List<String>,
    val metrics: Map<String, Cost>
)
