/*
 * Serializable holder of a session id, key and token, all three required.
 */
package com.amazon.aws.console.mobile.signin.network_auth_model.model

import kotlinx.serialization.Serializable

@Serializable
data class ACMACredentials(
    val sessionId: String,
    val sessionKey: String,
    val sessionToken: String,
)
