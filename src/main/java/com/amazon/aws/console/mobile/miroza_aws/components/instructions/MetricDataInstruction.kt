/*
 * Holds a serializable metric description and builds a MetricData from it, passing the same JSON
 * and config on to every dimension instruction.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import com.amazon.aws.console.mobile.miroza_aws.components.MetricData
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MetricDataInstruction(
    val name: String,
    val namespace: String,
    val dimensions: List<DimensionValueInstruction>? = null
) {
    fun morph(json: JsonElement, config: MirozaConfig): MetricData = MetricData(
        name = name,
        namespace = namespace,
        dimensions = dimensions?.map { it.morph(json, config) }
    )
}
