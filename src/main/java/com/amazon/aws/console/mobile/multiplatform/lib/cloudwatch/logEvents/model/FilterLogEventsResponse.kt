/*
 * Serializable result of a log-event filter query; every field defaults to null, so a payload that
 * omits any of them still decodes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterLogEventsResponse(
    val events: List<FilteredLogEvent>? = null,
    val nextToken: String? = null,
    val searchedLogStreams: List<SearchedLogStream>? = null,
)
