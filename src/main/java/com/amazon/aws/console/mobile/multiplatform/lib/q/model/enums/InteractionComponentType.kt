/*
 * Works out which kind of interaction component a JSON object is by checking which of the known
 * keys it contains.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums

import kotlinx.serialization.json.JsonObject

@Suppress("EnumEntryName")
internal enum class InteractionComponentType(val key: String) {
    TEXT("text"),
    ALERT("alert"),
    ACTION("action"),
    SUGGESTIONS("suggestions"),
    SECTION("section"),
    PROGRESS("progress"),
    RESOURCE("resource"),
    RESOURCE_LIST("resourceList");

    companion object {
        /**
         * Entries are checked in declaration order, so an object with both "text" and "alert" keys
         * yields TEXT; returns null when no key matches.
         */
        fun fromJsonObject(jsonObject: JsonObject) = entries.firstOrNull { jsonObject.contains(it.key) }
    }
}
