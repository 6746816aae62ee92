package format

import app.util.JsonElementConverter
import kotlinx.serialization.json.Json

/**
 * Encodes a request's parameters as one JSON object string with [json], as
 * [JsonElementConverter.encode] encodes any value: JSON values go in as they are, strings, numbers
 * and booleans as JSON primitives, maps and lists as objects and arrays, null as JSON null and
 * anything else as its text.
 */
fun Map<String, Any?>.toJsonString(json: Json): String = JsonElementConverter.encode(this, json)
