/*
 * Serializable record pairing a numeric account id with strings and a Context.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

@Serializable
data class ArgsContent(val awsAccountId: Long, val syntax: String, val uxChannel: String, val context: Context)
