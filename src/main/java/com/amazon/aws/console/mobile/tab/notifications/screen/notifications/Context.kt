/*
 * Wraps one NotificationContext so it serializes as a nested object.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class Context(val notificationContext: NotificationContext)
