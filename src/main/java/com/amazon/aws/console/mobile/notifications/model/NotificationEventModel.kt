package com.amazon.aws.console.mobile.notifications.model

import app.notifications2.AggregationEventType
import kotlinx.serialization.Serializable

/**
 * Serialized input without aggregationEventType decodes with NONE.
 */
@Serializable
data class NotificationEventModel(
  val notificationTitle: String?,
  val notificationMessage: String?,
  val aggregationEventType: AggregationEventType = AggregationEventType.NONE,)
