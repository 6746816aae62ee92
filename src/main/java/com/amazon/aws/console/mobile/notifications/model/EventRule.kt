/*
 * Serializable value for one event rule; only eventPattern is optional and defaults to null.
 */
package com.amazon.aws.console.mobile.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class EventRule(
    val arn: String,
    val source: String,
    val eventType: String,
    val eventPattern: String? = null,
    val statusSummaryByRegion: Map<String, String>
)
