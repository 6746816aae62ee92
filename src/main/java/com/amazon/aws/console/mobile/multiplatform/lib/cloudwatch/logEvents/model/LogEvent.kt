/*
 * Serializable record of one log event; unlike FilteredLogEvent, it carries no stream name.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model

import kotlinx.serialization.Serializable

@Serializable
data class LogEvent(
    val timestamp: Long,
    val message: String,
    val ingestionTime: Long,
    val eventId: String
)
