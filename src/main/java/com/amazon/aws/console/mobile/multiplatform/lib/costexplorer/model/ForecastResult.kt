/*
 * Forecast entry for one time period; "MeanValue" may be absent from JSON and then decodes as
 * null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForecastResult(
    @SerialName("TimePeriod")
    val timePeriod: CostDateInterval,
    @SerialName("MeanValue")
    val meanValue: String? = null,
)
