/*
 * Holds session data for an identity and judges whether it can be used: a session is valid only
 * while its cookie is non-blank and its epoch-millisecond timestamp is under 12 hours old.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

data class ACMASession(
    val identityArn: String,
    val url: String?,
    val cookie: String,
    val mbtc3: String,
    val timestamp: Long = DEFAULT_EXPIRY_TIMESTAMP,
    val acmaCredentials: ACMACredentials? = null
) {
    @OptIn(ExperimentalTime::class)
    companion object {
        private val SESSION_EXPIRY_DURATION: Duration = 12.hours

        // Already one expiry period in the past, so a session without a timestamp counts as expired
        val DEFAULT_EXPIRY_TIMESTAMP: Long =
            Clock.System.now().toEpochMilliseconds() -
                    SESSION_EXPIRY_DURATION.inWholeMilliseconds

        /**
         * The boundary is inclusive: a timestamp exactly 12 hours old gives a difference of
         * 43,200,000 ms and counts as expired.
         */
        fun isCookieTimeExpired(timestamp: Long): Boolean {
            return Clock.System.now().toEpochMilliseconds() - timestamp >= SESSION_EXPIRY_DURATION.inWholeMilliseconds
        }
    }

    fun isSessionExpired(): Boolean {
        return isCookieTimeExpired(timestamp)
    }

    fun isValid(): Boolean {
        // A blank cookie fails the check whatever the timestamp.
        return !cookie.isBlank() && !isSessionExpired()
    }
}
