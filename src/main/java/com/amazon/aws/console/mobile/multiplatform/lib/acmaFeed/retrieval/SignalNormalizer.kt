/*
 * Turns one JSON response element into a ClientSignal with a compact, size-capped detail string,
 * the ARNs it mentions and a best-guess timestamp. normalize optionally merges an embedded
 * CloudTrail event into its outer event, then reads ARNs and the timestamp from that unpruned
 * input before prune strips noise, zero costs and empty values. The pruned tree is encoded with
 * the shared Json instance and cut to DETAIL_MAX_CHARS. normalizeListOrWhole applies normalize to
 * each listed item, or once to the whole response when the list is empty.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object SignalNormalizer {

    private fun JsonBuilder.configureCompactJson() {
        explicitNulls = false
    }

    /**
     * Shared by parsing the embedded CloudTrail blob and by encoding the pruned detail.
     */
    private val compactJson = Json { configureCompactJson() }

    const val DETAIL_MAX_CHARS = 4000
    private const val TRUNCATION_SUFFIX = "…(truncated)"

    /**
     * Matches "arn:aws" plus any partition suffix of letters or hyphens, then runs until
     * whitespace, a quote, comma, closing brace or bracket, so "arn:aws:s3:::bucket, x" yields
     * "arn:aws:s3:::bucket".
     */
    private val ARN_REGEX = Regex("""arn:aws[a-z-]*:[^\s"',}\]]+""")

    private val NOISE_KEYS = setOf(
        "NextToken",
        "nextToken",
        "Marker",
        "marker",
        "ContinuationToken",
        "continuationToken",
        "ResponseMetadata"
    )

    /**
     * Entries under these keys are dropped when their value is numerically zero, e.g.
     * "Amount":"0.00".
     */
    private val ZERO_SAFE_KEYS = setOf(
        "Amount",
        "amount",
        "UnblendedCost",
        "BlendedCost",
        "NetUnblendedCost",
        "NetAmortizedCost",
        "AmortizedCost",
        "UsageQuantity"
    )

    /**
     * An object holding only these keys counts as empty, so {"Amount":"0","Unit":"USD"} loses
     * Amount and then disappears from its parent.
     */
    private val SCAFFOLD_ONLY_KEYS = setOf("Unit", "unit")

    /**
     * Removed from the outer event; CloudTrailEvent itself goes because its parsed content is
     * merged in its place.
     */
    private val CT_EVENT_NOISE = setOf(
        "AccessKeyId",
        "EventId",
        "ReadOnly",
        "CloudTrailEvent"
    )

    /**
     * Keys from the parsed inner event that are never merged into the outer event.
     */
    private val CT_NOISE = setOf(
        "userIdentity",
        "eventVersion",
        "eventID",
        "eventCategory",
        "recipientAccountId",
        "requestID",
        "sourceIPAddress",
        "userAgent",
        "tlsDetails",
        "readOnly",
        "managementEvent",
        "sessionCredentialFromConsole",
        "additionalEventData",
        "apiVersion",
        "AccessKeyId",
        "EventId",
        "ReadOnly",
        "EventSource"
    )

    /**
     * Moved to the front of an unpacked event in this order; all other keys follow in their
     * existing order.
     */
    private val LEAD_FIELDS = listOf(
        "EventName",
        "eventName",
        "requestParameters",
        "responseElements",
        "Username",
        "errorCode",
        "errorMessage"
    )

    /**
     * Checked in this priority order on each object before descending into its values.
     */
    private val TIMESTAMP_KEYS =
        listOf(
            "EventTime",
            "eventTime",
            "StateUpdatedTimestamp",
            "startTime",
            "StartTime",
            "Timestamp",
            "timestamp",
            "creationTime",
            "lastUpdatedTime",
            "LastUpdatedTime"
        )

    /**
     * Walks depth-first; the LinkedHashSet drops repeated ARNs while keeping first-seen order.
     */
    private fun collectArns(element: JsonElement, seen: LinkedHashSet<String>) {
        when (element) {
            is JsonObject -> element.values.forEach { collectArns(it, seen) }
            is JsonArray -> element.forEach { collectArns(it, seen) }
            is JsonPrimitive -> {
                if (element.isString) {
                    ARN_REGEX.findAll(element.content).forEach { seen.add(it.value) }
                }
            }
        }
    }

    private fun extractArns(element: JsonElement): List<String> {
        val seen = LinkedHashSet<String>()
        collectArns(element, seen)
        return seen.toList()
    }

    private fun firstTimestamp(element: JsonElement): String? = when (element) {
        is JsonObject -> {
            // Only string primitives qualify; failing every listed key, recurses into values in
            // entry order, while arrays contribute only their first element.
            TIMESTAMP_KEYS.firstNotNullOfOrNull { key ->
                (element[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
            } ?: element.values.firstNotNullOfOrNull { firstTimestamp(it) }
        }

        is JsonArray -> element.firstOrNull()?.let { firstTimestamp(it) }
        else -> null
    }

    /**
     * Numbers and booleans are never empty because their content is non-empty; only JsonNull, ""
     * and empty containers are.
     */
    private fun isEmpty(element: JsonElement): Boolean = when (element) {
        is JsonNull -> true
        is JsonPrimitive -> element.content.isEmpty()
        is JsonObject -> element.isEmpty() || element.keys.all { it in SCAFFOLD_ONLY_KEYS }
        is JsonArray -> element.isEmpty()
    }

    /**
     * Both string and unquoted numbers count, so "0", "0.0" and 0 are zero, while non-numeric
     * strings are not.
     */
    private fun isZero(element: JsonElement): Boolean {
        if (element !is JsonPrimitive) return false
        return if (element.isString) {
            element.content.toDoubleOrNull() == 0.0
        } else {
            element.content.toBooleanStrictOrNull() == null && element.content.toDoubleOrNull() == 0.0
        }
    }

    /**
     * Works bottom-up: children are pruned before the emptiness test, so an object emptied by
     * pruning is removed from its parent, though the top-level result may itself be empty.
     */
    private fun prune(element: JsonElement): JsonElement = when (element) {
        is JsonObject -> {
            val pruned = buildMap {
                for ((key, value) in element.entries) {
                    when {
                        key in NOISE_KEYS -> continue
                        // The zero test runs on the unpruned value.
                        key in ZERO_SAFE_KEYS && isZero(value) -> continue
                        else -> {
                            val cleaned = prune(value)
                            if (!isEmpty(cleaned)) put(key, cleaned)
                        }
                    }
                }
            }
            JsonObject(pruned)
        }

        is JsonArray -> JsonArray(element.map { prune(it) }.filterNot { isEmpty(it) })
        else -> element
    }

    /**
     * toMap keeps insertion order, so lead fields come first in LEAD_FIELDS order.
     */
    private fun reorderLeadFields(event: JsonObject): JsonObject = JsonObject(
        (
            LEAD_FIELDS.mapNotNull { key ->
                event[key]?.let { key to it }
            } + event.entries.filter { it.key !in LEAD_FIELDS }.map { it.key to it.value }
            ).toMap()
    )

    // CloudTrailEvent is an escaped JSON blob embedded inside the outer event; parsing it
    // lets prune and lead-reordering apply to the actual CloudTrail payload
    private fun unpackCloudTrailEvent(event: JsonObject): JsonObject {
        val outer = event.entries.filter { it.key !in CT_EVENT_NOISE }
            .associate { it.key to it.value }
            .toMutableMap()

        val raw = event["CloudTrailEvent"]
        if (raw is JsonPrimitive && raw.isString) {
            // A malformed blob or one that is not an object yields null, and nothing is merged.
            val inner = runCatching {
                compactJson.parseToJsonElement(raw.content) as? JsonObject
            }.getOrNull()
            inner?.entries?.forEach { (key, value) ->
                if (key !in CT_NOISE && key != "eventName" && key !in outer) {
                    outer[key] = value
                }
            }
        }

        return reorderLeadFields(JsonObject(outer))
    }

    fun normalize(
        element: JsonElement,
        source: String,
        operation: String,
        category: String,
        region: String,
        regionScope: String?,
        isLifecycle: Boolean = false
    ): ClientSignal {
        // Only objects are unpacked; arrays or primitives pass through even when isLifecycle is
        // true.
        val input = if (isLifecycle && element is JsonObject) unpackCloudTrailEvent(element) else element

        // extract ARNs from the full input before any pruning
        val entityRefs = extractArns(input)

        val pruned = prune(input)

        val serialized = compactJson.encodeToString(JsonElement.serializer(), pruned)
        // With a 4000 limit and a 12-character suffix, a 5000-character string keeps 3988
        // characters plus the suffix, exactly 4000.
        val detail = if (serialized.length > DETAIL_MAX_CHARS) {
            serialized.take(DETAIL_MAX_CHARS - TRUNCATION_SUFFIX.length) + TRUNCATION_SUFFIX
        } else {
            serialized
        }

        // The timestamp is an empty string when no listed key holds a string anywhere in the
        // searched paths.
        return ClientSignal(
            source = source,
            type = operation,
            category = category,
            title = "$source:$operation",
            timestamp = firstTimestamp(input) ?: "",
            detail = detail,
            candidateArns = entityRefs,
            regionScope = regionScope,
            region = region
        )
    }

    fun normalizeListOrWhole(
        items: List<JsonElement>,
        whole: JsonElement,
        source: String,
        operation: String,
        category: String,
        region: String,
        regionScope: String?,
        isLifecycle: Boolean = false
    ): List<ClientSignal> = if (items.isEmpty()) {
        // The whole-response fallback always disables CloudTrail unpacking, whatever isLifecycle
        // says.
        listOf(normalize(whole, source, operation, category, region, regionScope, isLifecycle = false))
    } else {
        // Produces one signal per item, each sharing the same source, operation, category and
        // region values.
        items.map { normalize(it, source, operation, category, region, regionScope, isLifecycle) }
    }
}
