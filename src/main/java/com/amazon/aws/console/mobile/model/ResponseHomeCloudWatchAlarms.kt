/*
 * Carries the two alarm counts as integers; decoding fails if either is missing.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseHomeCloudWatchAlarms(
    val alarmsInAlarm: Int,
    val alarmsInsufficientData: Int)
