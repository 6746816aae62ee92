/*
 * Serializable record of one log event, tagged with the name of its log stream.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model

import kotlinx.serialization.Serializable

@Serializable
data class FilteredLogEvent(
    val eventId: String,
    val ingestionTime: Long,
    val logStreamName: String,
    val message: String,
    val timestamp: Long
)
