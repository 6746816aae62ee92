/*
 * Holds a decoded forecast: an optional overall amount plus per-period results.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null and an empty list rather than failing.
 */
@Serializable
data class GetCostForecastResponse(
    @SerialName("Total") val total: CostAmount? = null,
    @SerialName("ForecastResultsByTime") val forecastResultsByTime: List<ForecastResult> = emptyList(),
)
