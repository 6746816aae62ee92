package com.amazon.aws.console.mobile.core.metrics

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import serializers.CloudWatchMetricSerializer

/**
 * A [CloudWatchMetric] is a metric object for CloudWatch
 * It contains a metric namespace, dimensions, the metric itself, an optional detail, and any additional properties
 */
@Serializable(with = CloudWatchMetricSerializer::class)
public class CloudWatchMetric(
    /**
     * The CloudWatch namespace of the metric
     */
    public val namespace: String = "ACMA/Android",

    /**
     * The dimensions of the metric
     */
    public val dimensions: Map<String, String> = emptyMap(),

    /**
     * The metric itself
     */
    public val metric: EMFMetric,

    /**
     * An optional detail of the metric
     */
    public val detail: String? = null,

    /**
     * Any additional properties of the metric
     */
    public val additionalProperties: Map<String, String> = emptyMap(),
) {

    /**
     * Returns a Json representation of the [CloudWatchMetric]
     */
    public fun toJsonObject(): JsonObject {
        // The cast assumes the custom serializer always emits a JSON object; any other element
        // shape throws ClassCastException.
        return Json.encodeToJsonElement(this) as JsonObject
    }

    /**
     * Value equality over all five fields, so two metrics built from equal inputs compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CloudWatchMetric) {
            return false
        } else {
            // Smart cast already makes other a CloudWatchMetric; this alias only names it.
            val metricOther = other
            if (this.namespace != metricOther.namespace) {
                return false
            } else if (this.dimensions != metricOther.dimensions) {
                return false
            } else if (this.metric != metricOther.metric) {
                return false
            } else if (this.detail != metricOther.detail) {
                return false
            } else {
                return this.additionalProperties == metricOther.additionalProperties
            }
        }
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier, keeping equal metrics
     * on equal hashes; a null detail contributes 0.
     */
    override fun hashCode(): Int {
        var result = this.namespace.hashCode()
        result = result * 31 + this.dimensions.hashCode()
        result = result * 31 + this.metric.hashCode()
        result = result * 31 + (this.detail?.hashCode() ?: 0)
        return result * 31 + this.additionalProperties.hashCode()
    }

    /**
     * Lists every field, including the whole dimensions and additionalProperties maps.
     */
    override fun toString(): String {
        val namespace = this.namespace
        val dimensions = this.dimensions
        val metric = this.metric
        val detail = this.detail
        val additionalProperties = this.additionalProperties
        return "CloudWatchMetric(namespace=$namespace, dimensions=$dimensions, metric=$metric, detail=$detail, additionalProperties=$additionalProperties)"
    }
}
