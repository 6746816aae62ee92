/*
 * Top-level notification payload: alarm details plus account and resource strings, all required
 * when decoding.
 */
package com.amazon.aws.console.mobile.notifications

import kotlinx.serialization.Serializable

@Serializable
data class AlarmNotificationPayload(
    val detail: AlarmDetails,
    val account: String,
    val resources: Array<String>,
)
