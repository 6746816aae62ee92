/*
 * Converts a CloudWatchMetric to and from the embedded metric JSON layout, and refuses any format
 * other than JSON. Writing builds an _aws block holding a timestamp, one metric definition and one
 * dimension set per non-null dimension. It then puts the dimension values, the metric value, a
 * random request id, the detail and the extra properties at the top level. Reading walks the same
 * layout back: it takes the first definition and the first metric, then finds the dimension and
 * metric values among the top-level keys by name. Any required piece that is absent makes the call
 * throw through error().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.AWS_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.CLOUDWATCH_METRICS_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.DETAIL_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.DIMENSIONS_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.METRICS_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.NAMESPACE_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.NAME_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.REQUEST_ID_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.STORAGE_RESOLUTION_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.TIMESTAMP_KEY
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric.Companion.UNIT_KEY
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.datetime.Clock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

@OptIn(ExperimentalUuidApi::class)
object CloudWatchMetricSerializer : KSerializer<CloudWatchMetric> {
    /**
     * Declared with no elements, because both directions work on whole JSON trees rather than
     * element by element.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CloudWatchEMFMetric")

    override fun deserialize(decoder: Decoder): CloudWatchMetric {
        return when (decoder) {
            is JsonDecoder -> {
                // The whole input must be a JSON object; jsonObject throws otherwise.
                val jsonObject = decoder.decodeJsonElement().jsonObject

                val aws = jsonObject[AWS_KEY]?.jsonObject
                    ?: error("Missing _aws object")

                // Only the first entry of CloudWatchMetrics is read; any further entries are
                // ignored.
                val cloudWatchMetrics = aws[CLOUDWATCH_METRICS_KEY]?.jsonArray?.firstOrNull()?.jsonObject
                    ?: error("Missing CloudWatchMetrics array or first element")

                val namespace = cloudWatchMetrics[NAMESPACE_KEY]?.jsonPrimitive?.content
                    ?: error("Missing Namespace")

                // Flattens every dimension set into one list of names, so the sets
                // [["Service"],[]] written by serialize give ["Service"]; an empty Dimensions
                // array gives no dimensions and is not an error.
                val dimensionNames = cloudWatchMetrics[DIMENSIONS_KEY]?.jsonArray
                    ?.flatMap { dimSet -> dimSet.jsonArray.map { it.jsonPrimitive.content } }
                    ?: error("Missing Dimensions")

                // As with the definitions, only the first metric is used, so one CloudWatchMetric
                // carries exactly one metric.
                val metricsObj = cloudWatchMetrics[METRICS_KEY]?.jsonArray?.firstOrNull()?.jsonObject
                    ?: error("Missing Metrics")

                val metricName = metricsObj[NAME_KEY]?.jsonPrimitive?.content
                    ?: error("Missing metric Name")

                val unit = metricsObj[UNIT_KEY]?.jsonPrimitive?.content
                    ?: error("Missing metric Unit")

                // The resolution must be an integer: 1 maps to HIGH, 60 to STANDARD and any other
                // number to UNKNOWN, while a missing key throws.
                val storageResolution = metricsObj[STORAGE_RESOLUTION_KEY]?.jsonPrimitive?.int
                    ?.let {
                        when (it) {
                            1 -> StorageResolution.HIGH
                            60 -> StorageResolution.STANDARD
                            else -> StorageResolution.UNKNOWN
                        }
                    }
                    ?: error("Missing StorageResolution")

                // Extract dimensions from top-level
                val dimensions = dimensionNames.associateWith { name ->
                    jsonObject[name]?.jsonPrimitive?.contentOrNull
                }

                // Extract metric value from top-level
                val value = jsonObject[metricName]?.jsonPrimitive?.double
                    ?: error("Missing metric value")

                // An absent key and a JSON null both give a null detail.
                val detail = jsonObject[DETAIL_KEY]?.jsonPrimitive?.contentOrNull

                // Only the _aws block, the metric value and the dimension names are kept out of
                // additionalProperties; every other top-level key, such as detail or requestId,
                // passes through, and a non-primitive value becomes null.
                val excludedKeys = setOf(AWS_KEY, metricName) + dimensionNames
                val additionalProperties = jsonObject
                    .filterKeys { it !in excludedKeys }
                    .mapValues { (it.value as? JsonPrimitive)?.contentOrNull }

                // The unit string must equal the value of one EMFMetricUnit entry, or decoding
                // throws with that unit in the message.
                val metric = EMFMetric(
                    name = metricName,
                    unit = EMFMetricUnit.entries.firstOrNull { it.value == unit }
                        ?: error("Unknown metric unit: $unit"),
                    storageResolution = storageResolution,
                    value = value,
                )

                // A dimension whose key is missing at the top level, or holds JSON null, comes
                // back with a null value.
                CloudWatchMetric(
                    namespace = namespace,
                    dimensions = dimensions,
                    metric = metric,
                    detail = detail,
                    additionalProperties = additionalProperties,
                )
            }

            else -> error("This serializer can be used only with Json format")
        }
    }

    /**
     * Dimension entries with null values are left out of both the dimension sets and the top-level
     * properties.
     */
    override fun serialize(encoder: Encoder, value: CloudWatchMetric) = when (encoder) {
        is JsonEncoder -> {
            // Keys are put in order, so a later key, such as one from additionalProperties,
            // replaces an earlier top-level key of the same name.
            encoder.encodeJsonElement(
                buildJsonObject {
                    // Only keys with non-null values become dimension names, so every declared
                    // name has a top-level value written below.
                    val dimensionKeys = value.dimensions.filter { it.value != null }.keys

                    put(AWS_KEY, buildJsonObject {
                        // The timestamp is taken at encoding time in epoch milliseconds rather
                        // than stored on the metric, so encoding the same metric twice gives
                        // different timestamps.
                        put(TIMESTAMP_KEY, Clock.System.now().toEpochMilliseconds())
                        putJsonArray(CLOUDWATCH_METRICS_KEY) {
                            add(buildJsonObject {
                                put(NAMESPACE_KEY, value.namespace)
                                put(DIMENSIONS_KEY, buildJsonArray {
                                    // Each dimension as its own dimension set
                                    dimensionKeys.forEach { add(JsonArray(listOf(JsonPrimitive(it)))) }
                                    // Example: dimensions {Service=EC2, Region=null} give
                                    // [["Service"],[]]; with no non-null dimensions the array
                                    // stays empty and no empty set is added.
                                    if (dimensionKeys.isNotEmpty()) {
                                        // Also add it without any dimensions
                                        add(JsonArray(emptyList()))
                                    }
                                })
                                put(METRICS_KEY, buildJsonArray {
                                    add(buildJsonObject {
                                        put(NAME_KEY, value.metric.name)
                                        put(UNIT_KEY, value.metric.unit.value)
                                        // Writes the enum's own value field, while decoding maps
                                        // only 1 and 60 back to named resolutions.
                                        put(STORAGE_RESOLUTION_KEY, value.metric.storageResolution.value)
                                    })
                                })
                            })
                        }
                    })

                    // Dimensions as top level properties
                    value.dimensions.forEach { (key, value) ->
                        if (value != null) {
                            // Each non-null value becomes a top-level string keyed by its
                            // dimension name, which is where deserialize looks it up.
                            put(key, value)
                        }
                    }

                    // Metric
                    put(value.metric.name, value.metric.value)

                    // Request id
                    put(REQUEST_ID_KEY, Uuid.random().toString())

                    // Description
                    value.detail?.let { put(DETAIL_KEY, it) }

                    // Additional properties
                    value.additionalProperties.forEach { (key, value) ->
                        put(key, value)
                    }
                }
            )
        }

        else -> error("This serializer can be used only with Json format")
    }
}
