/*
 * Wraps one Message in an object that kotlinx.serialization can encode and decode.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class NotificationMessage(
    val message: Message
)
