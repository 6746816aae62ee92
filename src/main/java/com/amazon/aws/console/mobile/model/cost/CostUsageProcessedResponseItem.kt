/*
 * Serializable cost record pairing a Float total with processed groups and a time period.
 */
package com.amazon.aws.console.mobile.model.cost

import kotlinx.serialization.Serializable

@Serializable
data class CostUsageProcessedResponseItem(
    val dailyTotal: Float,
    val groups: List<ProcessedGroup>,
    val timePeriod: TimePeriod,
)
