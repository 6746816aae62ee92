/*
 * Holds three raw JSON trees and turns each back into JSON text on request, using the default Json
 * settings.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Only viewRequest must be present when decoding; the other two become null if absent.
 */
@Serializable
data class MetadataContent(
    val dataRequest: JsonElement? = null,
    val viewRequest: JsonElement,
    val customData: JsonElement? = null,
) {

    /**
     * A null element gives null rather than text.
     */
    fun getCustomDataString(): String? = customData?.let { Json.encodeToString(JsonElement.serializer(), it) }

    fun getDataRequestString(): String? = dataRequest?.let { Json.encodeToString(JsonElement.serializer(), it) }

    /**
     * Always returns text, since viewRequest cannot be null.
     */
    fun getViewRequestString(): String = Json.encodeToString(JsonElement.serializer(), viewRequest)
}
