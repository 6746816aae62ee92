/*
 * Serializable wrapper around a single NotificationContext, carried inside ArgsContent as its
 * context field.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class Context(
    val notificationContext: NotificationContext
)
