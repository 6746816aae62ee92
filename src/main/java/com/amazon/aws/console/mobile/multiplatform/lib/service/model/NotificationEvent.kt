package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding with kotlinx.serialization throws when any field,
 * including the nested metadata, message components or text parts, is absent. Lists and the url
 * map may be empty but never null.
 */
@Serializable
/**
 * NotificationEvent
 *
 * @property aggregatedOrganizationalUnitIds The aggregated organizational unit ids.
 * @property aggregationEventType The aggregated event type.
 * @property id The event identifier.
 * @property media Media entries of the event.
 * @property messageComponents Message components of the event.
 * @property notificationType The type of notification.
 * @property schemaVersion The schema version of the event.
 * @property sourceEventDetailUrl URL of the source event details.
 * @property sourceEventMetadata Information about the source event.
 * @property textParts Text parts of the event.
 * @property urlMap Urls of the event, keyed by name.
 */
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
    val urlMap: Map<String, String>
)
