package app.util

import kotlinx.serialization.json.JsonElement

/** The element as text, read leniently as JsonStrings.contentString does: null for JsonNull. */
fun JsonElement.stringOrNull(): String? = JsonStrings.contentString(this)
