package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model

import kotlinx.serialization.Serializable

/**
 * Serialized form holds the secret and session token in full; only toString redacts them.
 */
@Serializable
data class AgentCredentials(
    val accessKeyId: String,
    val secretAccessKey: String,
    val sessionToken: String,
    val region: String,
) {
    // Only a short prefix of the key id is shown; secrets are never printed.
    override fun toString(): String =
        "AgentCredentials(accessKeyId=${accessKeyId.take(4)}***, secretAccessKey=REDACTED, sessionToken=REDACTED, region=$region)"
}
