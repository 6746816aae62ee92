/*
 * Pairs a status value with its reason, both as plain serializable strings.
 */
package com.amazon.aws.console.mobile.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class StatusSummary(
    val reason: String,
    val status: String
)
