/*
 * Models a resource property read from JSON with capitalized keys.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Data stays a raw JsonElement, and null defaults let any key be absent.
 */
@Serializable
data class ResourcePropertyResponse(
    @SerialName("Data")
    val data: JsonElement? = null,
    @SerialName("LastReportedAt")
    val lastReportedAt: String? = null,
    @SerialName("Name")
    val name: String? = null
)
