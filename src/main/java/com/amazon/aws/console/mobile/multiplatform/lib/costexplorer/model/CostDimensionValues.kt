/*
 * Serializable pairing of a dimension Key with its list of Values; both keys are required when
 * decoding.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CostDimensionValues(
    @SerialName("Key")
    val key: String,
    @SerialName("Values")
    val values: List<String>,
)
