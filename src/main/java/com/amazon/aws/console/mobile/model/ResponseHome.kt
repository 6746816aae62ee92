/*
 * Holds a summary decoded with kotlinx.serialization: alarm, billing and health-event values
 * arrive as strings, and the message, monthly cost and unit fields may be absent.
 */
package com.amazon.aws.console.mobile.model

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must appear in the input or decoding fails; the nullable ones become
 * null when missing.
 */
@Serializable
data class ResponseHome(
    val alarmsInAlarm: String,
    val alarmsInsufficientData: String,
    val billing: String,
    val billingMessage: String? = null,
    val cloudWatchMessage: String? = null,
    val healthEventsAccountNotification: String,
    val healthEventsIssue: String,
    val healthEventsScheduledChange: String,
    val healthMessage: String? = null,
    val monthlyCosts: String? = null,
    val unit: String? = null,
    val monthlyCostsMessage: String? = null
)
