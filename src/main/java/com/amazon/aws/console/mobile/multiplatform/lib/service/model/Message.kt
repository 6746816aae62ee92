/*
 * Pairs a NotificationEvent with its notificationEventArn string as one kotlinx.serialization data
 * class; both fields are required.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val notificationEvent: NotificationEvent,
    val notificationEventArn: String
)
