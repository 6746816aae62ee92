/*
 * Carries an optional title and message, with the aggregation type defaulting to NONE when
 * omitted, including during deserialization.
 */
package com.amazon.aws.console.mobile.notifications.model

import com.amazon.aws.console.mobile.notifications.model.AggregationEventType
import kotlinx.serialization.Serializable

@Serializable
data class NotificationEventModel(
  val notificationTitle: String?,
  val notificationMessage: String?,
  val aggregationEventType: AggregationEventType = AggregationEventType.NONE,)
