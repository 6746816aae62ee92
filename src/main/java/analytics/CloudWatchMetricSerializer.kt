/*
 * Converts CloudWatchMetric to and from one JSON object in CloudWatch embedded metric format, and
 * works only with Json encoders and decoders. serialize writes an _aws block naming the namespace,
 * one dimension set and one metric, then puts dimension values, the metric value and extra fields
 * at the top level; deserialize reads that layout back. Any missing required piece ends decoding
 * through failSerialization, which does not return.
 */
package analytics

import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import errors.failSerialization
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object CloudWatchMetricSerializer : KSerializer<CloudWatchMetric> {

    /**
     * Has no elements; both directions bypass it by handling whole JsonElements.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CloudWatchEMFMetric")

    override fun deserialize(decoder: Decoder): CloudWatchMetric {
        if (decoder !is JsonDecoder) {
            failSerialization("This serializer can be used only with Json format")
        }

        val json = decoder.decodeJsonElement().jsonObject

        val aws = json["_aws"]?.jsonObject ?: run {
            failSerialization("Missing _aws object")
        }

        val cwMetricsArray = aws["CloudWatchMetrics"]?.jsonArray
        // Only the first CloudWatchMetrics entry is read, and below it only its first Metrics
        // entry.
        val metricDef = cwMetricsArray?.firstOrNull()?.jsonObject ?: run {
            failSerialization("Missing CloudWatchMetrics array or first element")
        }

        val namespace = metricDef["Namespace"]?.jsonPrimitive?.content ?: run {
            failSerialization("Missing Namespace")
        }

        // Dimensions is an array of key arrays; all sets are flattened into one key list.
        val dimensionsList = metricDef["Dimensions"]?.jsonArray?.map { it.jsonArray.map { d -> d.jsonPrimitive.content } } ?: run {
            failSerialization("Missing Dimensions")
        }
        val dimensionKeys = dimensionsList.flatten()

        val metricDefinition = metricDef["Metrics"]?.jsonArray?.firstOrNull()?.jsonObject ?: run {
            failSerialization("Missing Metrics")
        }

        val metricName = metricDefinition["Name"]?.jsonPrimitive?.content ?: run {
            failSerialization("Missing metric Name")
        }
        val unitValue = metricDefinition["Unit"]?.jsonPrimitive?.content ?: run {
            failSerialization("Missing metric Unit")
        }
        val storageResolution = metricDefinition["StorageResolution"]?.jsonPrimitive?.int ?: run {
            failSerialization("Missing StorageResolution")
        }

        // Each dimension value comes from the top-level key of that name; an absent key or a JSON
        // null gives null.
        val dimensions = dimensionKeys.associateWith { key -> json[key]?.jsonPrimitive?.contentOrNull }
        // The value sits under the metric's own name, so Name Latency reads the top-level Latency
        // key; its text must parse as a Double.
        val metricValue =
            json[metricName]?.jsonPrimitive?.content?.toDouble() ?: run {
                failSerialization("Missing metric value")
            }

        val detail = json["detail"]?.jsonPrimitive?.contentOrNull

        // Every other top-level key is kept, including detail and requestId as written by
        // serialize; object or array values become null.
        val additionalProperties = json
            .filterKeys { it != "_aws" && it != metricName && it !in dimensionKeys }
            .mapValues { (it.value as? JsonPrimitive)?.contentOrNull }

        // Storage resolution is given in seconds: 1 is high resolution, 60 is standard
        val storage = when (storageResolution) {
            // A resolution of 10, for example, falls to UNKNOWN.
            1 -> FetchPriority.HIGH
            60 -> FetchPriority.STANDARD
            else -> FetchPriority.UNKNOWN
        }

        // Unit text must equal a MetricUnit unitName exactly.
        val unit = MetricUnit.entries.find { it.unitName == unitValue } ?: run {
            failSerialization("Unknown metric unit: $unitValue")
        }

        // emitUndimensionedAggregate keeps its default false, and the _aws Timestamp is not
        // carried over.
        return CloudWatchMetric(
            namespace = namespace,
            dimensions = dimensions,
            metric = EMFMetric(metricName, unit, storage, metricValue),
            detail = detail,
            additionalProperties = additionalProperties
        )
    }

    override fun serialize(encoder: Encoder, value: CloudWatchMetric) {
        if (encoder !is JsonEncoder) {
            failSerialization("This serializer can be used only with Json format")
        }

        val jsonObject = buildJsonObject {
            putJsonObject("_aws") {
                // Encode time in milliseconds, not a value held by the metric.
                put("Timestamp", JsonPrimitive(System.currentTimeMillis()))
                putJsonArray("CloudWatchMetrics") {
                    add(
                        buildJsonObject {
                            put("Namespace", value.namespace)
                            putJsonArray("Dimensions") {
                                // Null-valued dimensions are dropped here and from the top-level
                                // fields below, so the listed keys and the written values match.
                                val dimensionKeys = value.dimensions
                                    .filterValues { it != null }
                                    .map { it.key }
                                add(buildJsonArray { dimensionKeys.forEach { add(it) } })
                            }
                            putJsonArray("Metrics") {
                                add(
                                    buildJsonObject {
                                        put("Name", value.metric.name)
                                        put("Unit", value.metric.unit.unitName)
                                        put("StorageResolution", value.metric.storageResolution.priority)
                                    }
                                )
                            }
                        }
                    )
                }
            }

            value.dimensions
                .filterValues { it != null }
                .forEach { (key, value) ->
                    put(key, value!!)
                }

            put(value.metric.name, value.metric.value)
            // A new random UUID per call, so encoding the same metric twice gives different
            // output.
            put("requestId", UUID.randomUUID().toString())
            value.detail?.let { put("detail", it) }

            // Written last, so an extra property sharing a key with a dimension, the metric name,
            // requestId or detail replaces that entry; null values become JSON null.
            value.additionalProperties.forEach { (key, value) ->
                put(key, value)
            }
        }

        encoder.encodeJsonElement(jsonObject)
    }
}
