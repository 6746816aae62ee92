/*
 * Serializable wrapper that nests one Message under the message key.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationMessage(val message: Message)
