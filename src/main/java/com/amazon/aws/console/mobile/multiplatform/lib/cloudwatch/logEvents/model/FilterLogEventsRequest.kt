/*
 * Serializable parameters for a log-event filter query; only logGroupName is required, and every
 * other field defaults to null so it may be left unset.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterLogEventsRequest(
    val logGroupName: String,
    val endTime: Long? = null,
    val filterPattern: String? = null,
    val limit: Int? = null,
    val logStreamNamePrefix: String? = null,
    val logStreamNames: List<String>? = null,
    val nextToken: String? = null,
    val startTime: Long? = null,
)
