/*
 * Stand-in for CloudWatch's GetMetricData, not the provider's servers: part of stubs/server (see StubServer.kt).
 * When `<folder>/GetMetricData.json` has a "datapoints" list (raw samples: Namespace, MetricName, Dimensions,
 * Timestamp in epoch seconds, Value), each of the request's MetricDataQueries with a MetricStat is answered from
 * the samples of that metric (same namespace, name and dimensions) between StartTime and EndTime, in buckets of
 * the query's Period from StartTime, each reduced by its Stat (Average, Sum, Minimum, Maximum, SampleCount),
 * newest first; another statistic or a math expression gets StatusCode "InternalError" and no points. A file with an
 * "asOf" time has its samples moved to the time of the answer (Recent.kt).
 * A file without "datapoints" is answered as it stands (StubServer.answer).
 */
package stubserver

import java.io.File
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

internal class Metrics(private val folder: File) {
    fun answer(operation: String, request: Map<String, JsonElement>): JsonObject? {
        if (operation != "GetMetricData") return null
        val file = File(folder, "GetMetricData.json").takeIf { it.isFile } ?: return null
        val samples = (recent(Json.parseToJsonElement(file.readText()), setOf("Timestamp"), ChronoUnit.SECONDS) as? JsonObject)?.get("datapoints") as? JsonArray ?: return null
        val start = number(request["StartTime"]) ?: return null
        val end = number(request["EndTime"]) ?: return null
        val queries = (request["MetricDataQueries"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
        return JsonObject(mapOf(
            "MetricDataResults" to JsonArray(queries.map { result(it, samples.filterIsInstance<JsonObject>(), start, end) }),
            "Messages" to JsonArray(emptyList()),
        ))
    }

    private fun result(query: JsonObject, samples: List<JsonObject>, start: Double, end: Double): JsonObject {
        val stat = query["MetricStat"] as? JsonObject
        val metric = stat?.get("Metric") as? JsonObject
        val period = number(stat?.get("Period"))?.takeIf { it > 0 }
        val reduce = REDUCERS[text(stat?.get("Stat"))]
        val reply = mutableMapOf<String, JsonElement>("Id" to (query["Id"] ?: JsonPrimitive("")))
        if (metric == null || period == null || reduce == null) {
            return JsonObject(reply + ("StatusCode" to JsonPrimitive("InternalError")))
        }
        val kept = samples.filter { sample ->
            text(sample["Namespace"]) == text(metric["Namespace"]) && text(sample["MetricName"]) == text(metric["MetricName"]) &&
                dimensions(sample["Dimensions"]) == dimensions(metric["Dimensions"]) &&
                (number(sample["Timestamp"]) ?: -1.0).let { it >= start && it < end }
        }
        // Bucket k covers [start + k * period, start + (k + 1) * period).
        val buckets = kept.groupBy { ((number(it["Timestamp"])!! - start) / period).toLong() }.toSortedMap(reverseOrder())
        reply["Label"] = metric["MetricName"] ?: JsonPrimitive("")
        reply["Timestamps"] = JsonArray(buckets.keys.map { JsonPrimitive((start + it * period).toLong()) })
        reply["Values"] = JsonArray(buckets.values.map { bucket -> JsonPrimitive(reduce(bucket.map { number(it["Value"])!! })) })
        reply["StatusCode"] = JsonPrimitive("Complete")
        return JsonObject(reply)
    }

    private fun dimensions(element: JsonElement?): Set<Pair<String?, String?>> =
        (element as? JsonArray).orEmpty().filterIsInstance<JsonObject>().map { text(it["Name"]) to text(it["Value"]) }.toSet()

    private fun text(element: JsonElement?): String? = (element as? JsonPrimitive)?.content

    private fun number(element: JsonElement?): Double? = (element as? JsonPrimitive)?.let { it.doubleOrNull ?: it.content.toDoubleOrNull() }

    private companion object {
        val REDUCERS: Map<String?, (List<Double>) -> Double> = mapOf(
            "Average" to { v -> v.average() },
            "Sum" to { v -> v.sum() },
            "Minimum" to { v -> v.min() },
            "Maximum" to { v -> v.max() },
            "SampleCount" to { v -> v.size.toDouble() },
        )
    }
}
