/*
 * Pairs a NotificationEvent with the notificationEventArn string for serialization.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class Message(val notificationEvent: NotificationEvent, val notificationEventArn: String)
