/*
 * Wraps a single UtteranceText value so it is serialized under the text field.
 */
package com.amazon.aws.console.mobile.ask_aws.model

import kotlinx.serialization.Serializable

@Serializable
data class UtteranceContents(
    val text: UtteranceText
)
