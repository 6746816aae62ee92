/*
 * Carries a forecast query's time range, granularity and metric; with no defaults, all three must
 * be supplied.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCostForecastRequest(
    @SerialName("TimePeriod") val timePeriod: CostDateInterval,
    @SerialName("Granularity") val granularity: String,
    @SerialName("Metric") val metric: String,
)
