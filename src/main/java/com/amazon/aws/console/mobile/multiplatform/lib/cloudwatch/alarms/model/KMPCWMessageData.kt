package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message that GetMetricData returns with its results (code and text).
 */
@Serializable
data class KMPCWMessageData(
    @SerialName("Code")
    val code: String? = null,
    @SerialName("Value")
    val value: String? = null
)
