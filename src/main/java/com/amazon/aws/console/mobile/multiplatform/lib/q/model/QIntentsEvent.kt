/*
 * A streaming event that carries intents; if intents are absent, they decode to an empty QIntents.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class QIntentsEvent(
    val intents: QIntents = QIntents(),
) : QStreamingEvent()
