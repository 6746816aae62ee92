package com.amazon.aws.miroza

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A [Serializable] data class containing maps of custom data for the target,
 * the data request and the view request.
 */
@Serializable
data class PageRequestCustomData(
    val targetCustomData: Map<String, JsonElement> = mapOf(),
    val dataRequestCustomData: Map<String, JsonElement> = mapOf(),
    val viewRequestCustomData: Map<String, JsonElement> = mapOf()
)
