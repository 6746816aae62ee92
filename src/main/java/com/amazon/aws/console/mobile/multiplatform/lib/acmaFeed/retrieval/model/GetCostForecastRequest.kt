/*
 * Serializable request body that writes its time period, metric and granularity under the
 * PascalCase JSON keys given by SerialName.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetCostForecastRequest(
    @SerialName("TimePeriod") val timePeriod: CeTimePeriod,
    @SerialName("Metric") val metric: String,
    @SerialName("Granularity") val granularity: String,
)
