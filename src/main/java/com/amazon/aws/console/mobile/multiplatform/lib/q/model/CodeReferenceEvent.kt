/*
 * Subtype of QStreamingEvent whose serialized form may omit the references list, which then stays
 * null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class CodeReferenceEvent(
    val references: List<Reference>? = null,
) : QStreamingEvent()
