package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a metric dimension.
 *
 * @property name The name of the dimension.
 * @property value The value of the dimension.
 */
@Serializable
data class MetricDimension(
    @SerialName("Name") val name: String,
    @SerialName("Value") val value: String
)
