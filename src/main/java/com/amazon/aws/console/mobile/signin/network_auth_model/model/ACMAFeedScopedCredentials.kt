/*
 * Serializable session id, key and token, with wsUrl and xAmzRequestId optional and null by
 * default.
 */
package com.amazon.aws.console.mobile.signin.network_auth_model.model

import kotlinx.serialization.Serializable

@Serializable
data class ACMAFeedScopedCredentials(
    val sessionId: String,
    val sessionKey: String,
    val sessionToken: String,
    val wsUrl: String? = null,
    val xAmzRequestId: String? = null,
)
