/*
 * Holds one metric data query result, decoded with kotlinx.serialization from JSON whose keys are
 * PascalCase, as each SerialName maps.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * All properties default to null, so any key absent from the payload decodes as null rather than
 * failing.
 */
@Serializable
data class KMPCWMetricDataResult(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("Label")
    val label: String? = null,
    @SerialName("Messages")
    val messages: List<KMPCWMessageData>? = null,
    @SerialName("StatusCode")
    val statusCode: String? = null,
    @SerialName("Timestamps")
    val timestamps: List<Double>? = null,
    @SerialName("Values")
    val values: List<Double>? = null
)
