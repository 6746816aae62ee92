/*
 * Models the intent payload of a streaming event, with one optional entry per intent kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactIntentEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportIntentEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are uppercase SUPPORT and ARTIFACT, and a missing key decodes to null.
 */
@Serializable
data class QIntents(
    @SerialName("SUPPORT")
    val support: QSupportIntentEvent? = null,
    @SerialName("ARTIFACT")
    val artifact: QArtifactIntentEvent? = null,
)
