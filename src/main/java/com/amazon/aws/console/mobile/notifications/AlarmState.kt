/*
 * Wraps an alarm's state as a single required string with no default.
 */
package com.amazon.aws.console.mobile.notifications

import kotlinx.serialization.Serializable

@Serializable
data class AlarmState(
    val value: String,
)
