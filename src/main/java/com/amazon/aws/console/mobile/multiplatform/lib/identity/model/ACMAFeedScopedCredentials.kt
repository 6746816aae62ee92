/*
 * Serializable credentials with optional wsUrl and xAmzRequestId, which default to null so decoded
 * input may omit them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

import kotlinx.serialization.Serializable

@Serializable
data class ACMAFeedScopedCredentials(
    val sessionId: String,
    val sessionKey: String,
    val sessionToken: String,
    val wsUrl: String? = null,
    val xAmzRequestId: String? = null
)
