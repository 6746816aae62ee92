package app.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Turns plain Kotlin values (maps, lists, strings, numbers, booleans, JSON elements) into JSON.
 */
object JsonElementConverter {
    /** [value] as JSON text, e.g. mapOf("layoutVersion" to 17) gives {"layoutVersion":17}. */
    fun encode(value: Any?, json: Json): String =
        json.encodeToString(JsonElement.serializer(), toJsonElement(value))

    private fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })
        is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
        else -> JsonPrimitive(value.toString())
    }
}
