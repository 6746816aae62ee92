/*
 * Groups one identity's session fields as an immutable value, where only sessionInfo may be null.
 */
package com.aws.identity.core.kryptobox

data class Session(
    val identityName: String,
    val url: String,
    val creds: String,
    val userInfo: String,
    val userInfoSigned: String,
    val sessionInfo: String?,
    val timestamp: Long,
    val createTimestamp: Long,
)
