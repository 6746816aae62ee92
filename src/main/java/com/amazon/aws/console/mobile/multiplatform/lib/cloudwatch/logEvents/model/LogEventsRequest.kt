/*
 * Holds serializable parameters for reading log events from a log group; the init block rejects an
 * empty group name, a limit outside 1..10_000 and a start time after its end time, so bad input
 * throws at construction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.model

import kotlinx.serialization.Serializable

@Serializable
data class LogEventsRequest(
    val logGroupName: String,
    val logStreamName: String? = null,
    val endTime: Long? = null,
    val limit: Int? = null,
    val nextToken: String? = null,
    val startFromHead: Boolean? = null,
    val startTime: Long? = null,
    ) {
    init {
        if (logGroupName.isEmpty()) {
            throw IllegalArgumentException("logGroupName cannot be empty")
        }

        if (limit != null && limit !in 1..10_000) {
            throw IllegalArgumentException("limit must be between 1 and 10000")
        }

        // The order check runs only when both bounds are set, and equal times pass.
        if (startTime != null && endTime != null) {
            if (startTime > endTime) {
                throw IllegalArgumentException("startTime must be less than or equal to endTime")
            }
        }
    }
}
