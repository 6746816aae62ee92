package com.amazon.aws.console.mobile.multiplatform.lib.utils

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/*
 * Null-safe JSON readers the service page repository imports from this package, for
 * values (response bodies, layout custom data and SDK
 * parameters that may be absent, of another shape, or malformed).
 */

/** The element as an object, or null when it is an array or a primitive. */
fun JsonElement.jsonObjectOrNull(): JsonObject? = this as? JsonObject

/** A primitive's text (a string's content, a number or boolean as written); null for JSON null and for arrays and objects. */
fun JsonElement.stringOrNull(): String? = (this as? JsonPrimitive)?.contentOrNull

/** A primitive's value as an Int, or null when it is not a primitive or does not parse as an Int. */
fun JsonElement.intOrNull(): Int? = (this as? JsonPrimitive)?.contentOrNull?.toIntOrNull()

/**
 * Decodes string with deserializer, or gives null when the text is not valid JSON or does not fit
 * the type (an error body, an empty string).
 */
fun <T> Json.decodeFromStringOrNull(deserializer: DeserializationStrategy<T>, string: String): T? =
    try {
        decodeFromString(deserializer, string)
    } catch (e: SerializationException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
