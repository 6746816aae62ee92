/*
 * Describes the push payload decoded from JSON. Short wire keys such as neArn, dia, eot and aggET
 * map to longer property names. Title and body default to null, and every other field must be
 * present.
 */
package com.amazon.aws.console.mobile.firebase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.amazon.aws.console.mobile.notifications.model.AggregationEventType

@Serializable
data class NotificationTokenPayload(
    val id: String,
    val type: String,
    val title: String? = null,
    val body: String? = null,
    val creationTime: Long,
    @SerialName("neArn") val notificationEventArn: String,
    @SerialName("dia") val deviceIdentityArn: String,
    @SerialName("eot") val eventOccurrenceTime: Long,
    @SerialName("aggET") val aggregationEventType: AggregationEventType,
)
