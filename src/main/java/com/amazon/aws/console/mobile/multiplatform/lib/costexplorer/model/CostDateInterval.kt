/*
 * Serializable time period whose Start and End strings are both required, so decoding fails if
 * either key is missing.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CostDateInterval(
    @SerialName("Start")
    val start: String,
    @SerialName("End")
    val end: String,
)
