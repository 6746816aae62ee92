/*
 * Serializable result of a log-event fetch: the events, empty by default, plus optional backward
 * and forward tokens.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model

import kotlinx.serialization.Serializable

@Serializable
data class LogEventsResponse(
    val events: List<LogEvent> = emptyList(),
    val nextBackwardToken: String? = null,
    val nextForwardToken: String? = null,
    )
