package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.a_2

/**
 * interactionComponentEntries has no default, so decoding fails when the field is absent.
 */
@Serializable
data class InteractionComponentsEvent(
    val interactionComponentEntries: a_2
) : QStreamingEvent()
