/*
 * Serializable metadata for a source event, with its accounts, regions, time, type and related
 * resources.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any field is missing.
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
