/*
 * Streaming event that keeps interaction component entries as an untyped kotlinx JsonArray.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
data class InteractionComponentsEvent(
    val interactionComponentEntries: JsonArray
) : QStreamingEvent()
