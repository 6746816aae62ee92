/*
 * Serializable QStreamingEvent subtype holding assistant response text in content.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class AssistantResponseEvent(
    val content: String,
) : QStreamingEvent()
