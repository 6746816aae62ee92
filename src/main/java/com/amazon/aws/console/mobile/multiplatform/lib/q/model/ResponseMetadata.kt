/*
 * Holds a response's HTTP status, request identifiers, attempt count and total retry delay.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from decoded input still deserialize.
 */
@Serializable
data class ResponseMetadata(
    val httpStatusCode: Int? = null,
    val requestId: String? = null,
    val extendedRequestId: String? = null,
    val cfId: String? = null,
    val attempts: Int? = null,
    val totalRetryDelay: Int? = null,
)
