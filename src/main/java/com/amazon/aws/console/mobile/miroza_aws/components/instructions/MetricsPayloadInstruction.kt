/*
 * Serializable payload description whose morph copies the three text fields unchanged and hands
 * the same JSON and config to MetricDataInstruction.morph for the nested metric.
 */
package com.amazon.aws.console.mobile.miroza_aws.components.instructions

import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MetricsPayloadInstruction(
    val displayName: String,
    val statistic: String,
    val unit: String,
    val metric: MetricDataInstruction
) {
    fun morph(json: JsonElement, config: MirozaConfig): MetricsPayload = MetricsPayload(
        displayName = displayName,
        statistic = statistic,
        unit = unit,
        metric = metric.morph(json, config)
    )
}
