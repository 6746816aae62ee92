/*
 * Serializable name and value string pair, listed inside MessageComponents.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class Dimension(val name: String, val value: String)
