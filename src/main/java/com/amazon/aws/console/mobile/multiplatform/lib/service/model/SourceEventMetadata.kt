/*
 * Carries a source event's metadata: type and version, origin region, occurrence time, related
 * account and resources, and the aggregated account and region lists.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.EventTime
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field is present.
 */
@Serializable
data class SourceEventMetadata(
    val aggregatedNotificationAccounts: List<String>,
    val aggregatedNotificationRegions: List<String>,
    val eventOccurrenceTime: EventTime,
    val eventOriginRegion: String,
    val eventType: String,
    val eventTypeVersion: Long,
    val relatedAccount: Long,
    val relatedResources: List<RelatedResource>,
    val source: String,
    val sourceEventId: String
)
