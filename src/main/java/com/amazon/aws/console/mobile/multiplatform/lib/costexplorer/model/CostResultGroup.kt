/*
 * Serializable group of key strings and a string-keyed CostAmount map, both empty when absent from
 * the input.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CostResultGroup(
    @SerialName("Keys")
    val keys: List<String> = emptyList(),
    @SerialName("Metrics")
    val metrics: Map<String, CostAmount> = emptyMap(),
)
