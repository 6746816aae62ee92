package format

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Encodes a request's parameters as one JSON object string with [json]: JSON values go in as they
 * are, strings, numbers and booleans as JSON primitives, maps and lists as objects and arrays,
 * null as JSON null and anything else as its text.
 */
fun Map<String, Any?>.toJsonString(json: Json): String =
    json.encodeToString(JsonObject.serializer(), JsonObject(mapValues { toJsonElement(it.value) }))

private fun toJsonElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJsonElement(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
    else -> JsonPrimitive(value.toString())
}
