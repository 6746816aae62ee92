/*
 * Serializable holder for an alarm's optional description, which becomes null when absent from the
 * input.
 */
package com.amazon.aws.console.mobile.notifications

import kotlinx.serialization.Serializable

@Serializable
data class AlarmConfiguration(
    val description: String? = null,
)
