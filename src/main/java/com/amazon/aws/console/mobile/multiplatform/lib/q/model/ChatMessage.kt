/*
 * Serializable wrapper around a nullable userInputMessage, which has no default value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessage(
    val userInputMessage: UserInputMessage?,
)
