/*
 * A QStreamingEvent subtype that carries a list of Item values for kotlinx serialization.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionsEvent(
    val items: List<Item>,
) : QStreamingEvent()
