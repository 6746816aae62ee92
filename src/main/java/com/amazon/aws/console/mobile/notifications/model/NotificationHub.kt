/*
 * Serializable record of a notification hub; lastActivationTime has a default, so decoding
 * tolerates its absence and yields null.
 */
package com.amazon.aws.console.mobile.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationHub(
    val notificationHubRegion: String,
    val statusSummary: StatusSummary,
    val creationTime: TimeNanosSeconds,
    val lastActivationTime: TimeNanosSeconds? = null
)
