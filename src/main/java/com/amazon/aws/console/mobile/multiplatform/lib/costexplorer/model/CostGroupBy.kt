/*
 * Models one grouping entry: a required Type and Key pair, serialized under those capitalized JSON
 * names.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CostGroupBy(
    @SerialName("Type") val type: String,
    @SerialName("Key") val key: String,
)
