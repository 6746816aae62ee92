/*
 * Serializable one-field model; kotlinx.serialization uses the property name SingleSentenceSummary
 * as its key.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class TextParts(
    val SingleSentenceSummary: String
)
