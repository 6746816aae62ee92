/*
 * Holds one string value, which defaults to empty when the serialized input omits it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact

import kotlinx.serialization.Serializable

@Serializable
data class QArtifactIntentString(
    val string: String = "",
)
