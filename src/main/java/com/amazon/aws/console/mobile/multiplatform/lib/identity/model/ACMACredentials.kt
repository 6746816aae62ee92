/*
 * Serializable holder for three session strings: sessionId, sessionKey and sessionToken.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

import kotlinx.serialization.Serializable

@Serializable
data class ACMACredentials(
    val sessionId: String,
    val sessionKey: String,
    val sessionToken: String
)
