/*
 * Serializable record of a named action from a source component on a surface, with free-form JSON
 * context.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CardAction(
    val name: String,
    val surfaceId: String,
    val sourceComponentId: String,
    val context: JsonObject
)
