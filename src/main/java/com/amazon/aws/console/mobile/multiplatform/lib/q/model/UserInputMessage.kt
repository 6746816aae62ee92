/*
 * Serializable model pairing a user's typed message text with the context that accompanies it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInputMessage(
    val content: String,
    val userInputMessageContext: UserInputMessageContext
)
