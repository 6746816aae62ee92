/*
 * Groups an alarm's name, state and configuration; each defaults to null when absent from
 * serialized input.
 */
package com.amazon.aws.console.mobile.notifications

import kotlinx.serialization.Serializable

@Serializable
data class AlarmDetails(
    val alarmName: String? = null,
    val state: AlarmState? = null,
    val configuration: AlarmConfiguration? = null,
)
