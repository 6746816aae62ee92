package com.amazon.aws.console.mobile.a2ui.model

import kotlinx.serialization.Serializable

/**
 * Client-reported error.
 *
 * [code] may be any value except VALIDATION_FAILED, which is reported
 * through [ValidationError] instead.
 */
@Serializable
public data class ClientError(
    public val code: String,
    public val surfaceId: String,
    public val message: String,
) : ClientMessage() {
    /**
     * Runs on construction and on deserialization, so decoding a VALIDATION_FAILED message also
     * fails.
     */
    init {
        val isReservedCode = code == "VALIDATION_FAILED"
        // Throws IllegalStateException; the match is exact and case-sensitive.
        check(!isReservedCode)
        { "Use ValidationError for VALIDATION_FAILED; ClientError is for other codes." }
    }
}
