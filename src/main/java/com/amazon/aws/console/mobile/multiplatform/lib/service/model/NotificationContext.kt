package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

/**
 * Every property is a non-null String without a default, so kotlinx.serialization fails decoding
 * when the notification field is missing or null.
 */
@Serializable
/**
 * Represents a notification context containing notification details.
 *
 * @property notification The notification string.
 */
data class NotificationContext(
    val notification: String
)
