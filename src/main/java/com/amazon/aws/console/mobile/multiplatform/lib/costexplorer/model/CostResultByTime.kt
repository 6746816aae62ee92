/*
 * Serializable result for one time interval, carrying a string-keyed map of CostAmount totals and
 * a list of grouped results.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * TimePeriod has no default, so decoding fails without it; absent Total, Groups or Estimated
 * become empty or false.
 */
@Serializable
public data class CostResultByTime(
    @SerialName("TimePeriod")
    val timePeriod: CostDateInterval,
    @SerialName("Total")
    val total: Map<String, CostAmount> = emptyMap(),
    @SerialName("Groups")
    val groups: List<CostResultGroup> = emptyList(),
    @SerialName("Estimated")
    val estimated: Boolean = false,
)
