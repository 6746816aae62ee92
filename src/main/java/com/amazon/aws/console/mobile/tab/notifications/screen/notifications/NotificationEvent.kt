/*
 * Holds one notification event decoded with kotlinx.serialization, grouping its message
 * components, text parts, source event metadata and a string-to-string URL map.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing.
 */
@Serializable
data class NotificationEvent(
    val aggregatedOrganizationalUnitIds: List<String>,
    val aggregationEventType: String,
    val id: String,
    val media: List<String>,
    val messageComponents: MessageComponents,
    val notificationType: String,
    val schemaVersion: String,
    val sourceEventDetailUrl: String,
    val sourceEventMetadata: SourceEventMetadata,
    val textParts: TextParts,
    val urlMap: Map<String, String>,
)
