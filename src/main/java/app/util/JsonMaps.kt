package app.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Encodes the map as one JSON object string with [json]. */
fun Map<String, JsonElement>.toJsonString(json: Json): String =
    json.encodeToString(JsonObject.serializer(), JsonObject(this))
