package util

import app.util.JsonStrings
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

// Kotlin forms of the JSON element readers the layout code imports from util; each hands on to
// app.util.JsonStrings, so a value reads the same from Kotlin and Java.

/** The element as an object, or null when it is not one. */
fun JsonElement.asJsonObject(): JsonObject? = JsonStrings.asJsonObject(this)

fun JsonElement.asJsonObjectOrNull(): JsonObject? = JsonStrings.asJsonObject(this)

/** The element as an array, or null when it is not one. */
fun JsonElement.asJsonArrayOrNull(): JsonArray? = JsonStrings.asJsonArray(this)

fun JsonElement.jsonArrayOrNull(): JsonArray? = JsonStrings.asJsonArray(this)

fun JsonElement.asArray(): JsonArray? = JsonStrings.asJsonArray(this)

/** Text of the element: null for JSON null, arrays joined with ", ", other values as JSON text. */
fun JsonElement.contentString(): String? = JsonStrings.contentString(this)

fun JsonElement.stringOrNull(): String? = JsonStrings.contentString(this)

fun JsonElement.asStringOrNull(): String? = JsonStrings.contentString(this)

fun asString(element: JsonElement): String? = JsonStrings.contentString(element)

val JsonElement.asString: String?
    get() = JsonStrings.contentString(this)

/** A primitive's boolean value (null when it is no boolean); false for arrays and objects. */
fun JsonElement.asBoolean(): Boolean? = JsonStrings.asBoolean(this)

@JvmName("asBooleanOf")
fun asBoolean(element: JsonElement): Boolean? = JsonStrings.asBoolean(element)

/** A primitive's boolean value, null for anything else. */
fun JsonElement.asBooleanOrNull(): Boolean? = (this as? JsonPrimitive)?.booleanOrNull

/** Decodes [string], or null when it is not valid JSON for [deserializer]. */
fun <T> Json.decodeOrNull(deserializer: DeserializationStrategy<T>, string: String): T? =
    try {
        decodeFromString(deserializer, string)
    } catch (e: IllegalArgumentException) {
        // SerializationException is an IllegalArgumentException too.
        null
    }

/** Decodes [element], or null when it does not match [deserializer]. */
fun <T> Json.decodeOrNull(deserializer: DeserializationStrategy<T>, element: JsonElement): T? =
    try {
        decodeFromJsonElement(deserializer, element)
    } catch (e: IllegalArgumentException) {
        null
    }
