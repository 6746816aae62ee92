/*
 * Serializable wrapper for one summary string, whose serialized key keeps the capitalized property
 * name SingleSentenceSummary.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class TextParts(
    val SingleSentenceSummary: String
)
