package extensions

import app.util.JsonDateUtils
import app.util.JsonStrings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** These parameters as one JSON object, for reading values by path; null when there are none. */
fun Map<String, JsonElement>.decodeOrNull(): JsonObject? = if (isEmpty()) null else JsonObject(this)

/** The text of a JSON string; null for any other element. */
fun JsonElement.getString(): String? = JsonStrings.contentString(this)

/** The element as a JSON array; null when it is none. */
val JsonElement.strings: JsonArray?
    get() = JsonStrings.asJsonArray(this)

/** [string] decoded with [deserializer]; null when it does not decode. */
@Suppress("UNCHECKED_CAST")
fun <T> Json.decodeStringOrNull(deserializer: KSerializer<T>, string: String): T? =
    JsonDateUtils.decodeStringOrNull(this, deserializer, string) as T?
