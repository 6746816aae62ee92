/*
 * Holds one required notification string; with no default, decoding fails when it is absent.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class NotificationContext(val notification: String)
