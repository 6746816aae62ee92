package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The specified dimension name and value.
 */
@Serializable
data class KMPCWDimension(
    /** The name of the dimension. */
    @SerialName("Name")
    val name: String,
    /** The value of the dimension. */
    @SerialName("Value")
    val value: String,
)
