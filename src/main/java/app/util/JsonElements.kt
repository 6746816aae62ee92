package app.util

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** The element as text, read leniently as JsonStrings.contentString does: null for JsonNull. */
fun JsonElement.stringOrNull(): String? = JsonStrings.contentString(this)

// The element readers the component and page builders import from app.util; each hands on to
// JsonStrings, as util's readers of the same names do.

/** The element as an object, or null when it is not one. */
fun JsonElement.asObject(): JsonObject? = JsonStrings.asJsonObject(this)

/** The element as an array, or null when it is not one. */
fun JsonElement.asArray(): JsonArray? = JsonStrings.asJsonArray(this)

/** Text of the element: null for JSON null, arrays joined with ", ", other values as JSON text. */
fun JsonElement.asString(): String? = JsonStrings.contentString(this)

fun JsonElement.asStringOrNull(): String? = JsonStrings.contentString(this)

/** A primitive's boolean value (null when it is no boolean); false for arrays and objects. */
fun JsonElement.asBoolean(): Boolean? = JsonStrings.asBoolean(this)

/** A primitive's boolean value, null for anything else. */
fun JsonElement.asBooleanOrNull(): Boolean? = (this as? JsonPrimitive)?.booleanOrNull

/** True for a JSON string (a quoted primitive), false for numbers, booleans, null, arrays and objects. */
fun JsonElement.isStringValue(): Boolean = this is JsonPrimitive && this.isString

/** The content of a JSON string, null for any other element. */
fun JsonElement.stringValueOrNull(): String? = if (isStringValue()) (this as JsonPrimitive).content else null
