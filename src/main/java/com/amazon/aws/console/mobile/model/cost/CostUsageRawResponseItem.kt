/*
 * Serializable raw cost record whose totals map string keys to the parent model package's Cost
 * type.
 */
package com.amazon.aws.console.mobile.model.cost

import com.amazon.aws.console.mobile.model.Cost
import kotlinx.serialization.Serializable

@Serializable
data class CostUsageRawResponseItem(
    val estimated: Boolean,
    val groups: List<Group>,
    val timePeriod: TimePeriod,
    val total: Map<String, Cost>,
)
