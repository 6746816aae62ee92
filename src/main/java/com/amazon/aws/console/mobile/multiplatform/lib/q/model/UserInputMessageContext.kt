/*
 * Serializable context holding console state; additionalContext is optional and decodes as null
 * when the field is absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInputMessageContext(
    val consoleState: ConsoleState,
    val additionalContext: List<AdditionalContentEntry>? = null
)
