/*
 * Serializable response carrying a session id, key and token, with wsUrl optional and null by
 * default.
 */
package com.amazon.aws.console.mobile.signin.network_auth_model.model

import kotlinx.serialization.Serializable

@Serializable
data class GetFeedAccessKeysResponse(
    val sessionId: String,
    val sessionKey: String,
    val sessionToken: String,
    val wsUrl: String? = null,
)
