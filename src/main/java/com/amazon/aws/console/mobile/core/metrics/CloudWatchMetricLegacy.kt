/*
 * Serializable record of a string key, an integer value and an optional detail string, null by
 * default.
 */
package com.amazon.aws.console.mobile.core.metrics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloudWatchMetricLegacy(
    @SerialName("key")
    val key: String,
    @SerialName("value")
    val value: Int,
    @SerialName("detail")
    val detail: String? = null
)
