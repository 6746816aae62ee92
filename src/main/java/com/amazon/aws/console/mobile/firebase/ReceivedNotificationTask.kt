/*
 * Handles one received push message. It first records metrics for receipt, split by foreground or
 * background, and for a downgraded priority. It then pulls the JSON payload from the payload or
 * default data key and decodes it into NotificationTokenPayload. A missing, undecodable or
 * unknown-type payload records a metric and stops. A valid one records batched receipt metrics and
 * a view, then hands the token's fields to a NotificationLauncher in a separate coroutine.
 */
package com.amazon.aws.console.mobile.firebase

import analytics.CloudWatchMetric as CloudWatchMetric2
import analytics.PanoramaMetricData
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.google.firebase.messaging.RemoteMessage
import extensions.decodeStringOrNull
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.LogFacade
import app.coroutines.NotificationLauncher
import app.notifications2.EventTypeParser
import app.notifications2.NotificationEventType

internal class ReceivedNotificationTask(
    private val service: FirebaseNotificationService,
    private val message: RemoteMessage
) {
    suspend fun run() {
        // These are delegated to the service's Lazy holders, so each dependency is resolved only
        // when first read in this method.
        val json by service.jsonLazy
        val apiClient by service.apiClientLazy
        val recorder by service.recorderLazy
        val scheduler by service.schedulerLazy

        // Only background delivery starts the scheduler. Each metric here and below is recorded
        // twice, once as a legacy metric and once as an EMF action.
        if (AWSConsoleMobileApplication.isInBackground) {
            scheduler.startScheduler()
            recorder.recordMetric(CloudWatchMetricLegacy("pn_received_bg", 1, apiClient.readValue("deviceId") as String?))
            recorder.recordAction(CloudWatchMetric2(metric = EMFMetric("pn_received_bg"), detail = apiClient.readValue("deviceId") as String?))
        } else {
            recorder.recordMetric(CloudWatchMetricLegacy("pn_received_fg", 1, apiClient.readValue("deviceId") as String?))
            recorder.recordAction(CloudWatchMetric2(metric = EMFMetric("pn_received_fg"), detail = apiClient.readValue("deviceId") as String?))
        }
        // Sent as high priority but delivered at normal priority
        if (message.priority == RemoteMessage.PRIORITY_NORMAL && message.originalPriority == RemoteMessage.PRIORITY_HIGH) {
            recorder.recordMetric(CloudWatchMetricLegacy("pn_priority_downgraded", 1, apiClient.readValue("deviceId") as String?))
            recorder.recordAction(CloudWatchMetric2(metric = EMFMetric("pn_priority_downgraded"), detail = apiClient.readValue("deviceId") as String?))
        }

        LogFacade.logger.log(message.data.toString())

        // The payload key wins over default. When neither key exists, the metrics carry no device
        // detail and processing ends.
        val outerJson = message.data["payload"] ?: message.data["default"]
        if (outerJson == null) {
            recorder.recordMetric(CloudWatchMetricLegacy("pn_payload_u", 1))
            recorder.recordAction(CloudWatchMetric2(metric = EMFMetric("pn_payload_u")))
            return
        }

        // Parsing and re-serializing turns the stored string into compact JSON text before it is
        // decoded into the typed payload.
        val innerJson = json.parseToJsonElement(outerJson).toString()
        val notificationToken: NotificationTokenPayload =
            json.decodeStringOrNull(NotificationTokenPayload.serializer(), innerJson) ?: run {
                recorder.recordMetric(CloudWatchMetricLegacy("pn_payload_invalid", 1))
                recorder.recordAction(CloudWatchMetric2(metric = EMFMetric("pn_payload_invalid")))
                return
            }

        val notificationEventArn = notificationToken.notificationEventArn
        val deviceIdentifier = notificationToken.deviceIdentityArn
        val notificationType = EventTypeParser.parse(notificationToken.type)

        val notificationEventTypeName = notificationType.name
        val creationTime = notificationToken.creationTime
        val eventOccurrenceTime = notificationToken.eventOccurrenceTime
        val id = notificationToken.id
        val title = notificationToken.title
        val body = notificationToken.body
        val aggregationEventType = notificationToken.aggregationEventType

        // An unrecognised type is tagged with the payload id rather than the device ARN, and no
        // receipt metrics or launch follow.
        if (notificationType == NotificationEventType.UNKNOWN) {
            recorder.recordMetric(CloudWatchMetricLegacy("pn_invalid_type", 1, id))
            recorder.recordAction(CloudWatchMetric2(metric = EMFMetric("pn_invalid_type"), detail = id))
            return
        }

        // The second name is built from the lowercased type name, so a type named FOO yields
        // pn_received_foo. The third uses the string form of aggregationEventType.
        recorder.recordEventBatch(
            listOf(
                CloudWatchMetricLegacy("pn_received", 1, deviceIdentifier),
                CloudWatchMetricLegacy(
                    "pn_received_" + notificationEventTypeName.lowercase(),
                    1, deviceIdentifier
                ),
                CloudWatchMetricLegacy(
                    "pn_received_agg_type_$aggregationEventType",
                    1, deviceIdentifier
                )
            )
        )
        recorder.recordEvents(
            listOf(
                CloudWatchMetric2(metric = EMFMetric("pn_received"), detail = deviceIdentifier),
                CloudWatchMetric2(metric = EMFMetric("pn_received_" + notificationEventTypeName.lowercase()), detail = deviceIdentifier),
                CloudWatchMetric2(metric = EMFMetric("pn_received_agg_type_$aggregationEventType"), detail = deviceIdentifier)
            )
        )
        recorder.recordView(
            PanoramaMetricData(
                eventName = "pn_received",
                eventValue = deviceIdentifier,
            )
        )

        // GlobalScope detaches the launcher from the caller, so run() returns without waiting for
        // it to finish.
        GlobalScope.launch {
            // Fields go in under the launcher's own parameter names. The raw outerJson string is
            // passed as identityArn, and the whole decoded token is passed as tokenPayload.
            val notificationLauncher = NotificationLauncher(
                notificationId = notificationEventArn,
                notificationSubject = notificationEventTypeName,
                deviceArn = deviceIdentifier,
                notificationCategory = title,
                notificationSource = body,
                sourceType = aggregationEventType,
                notificationService = service,
                receivedAt = creationTime,
                requestId = id,
                sentAt = eventOccurrenceTime,
                identityArn = outerJson,
                tokenPayload = notificationToken,
                action = notificationType
            )
            // invokeSuspend is called with the launcher as receiver, inside the launched
            // coroutine.
            with(notificationLauncher) { invokeSuspend() }
        }
    }
}
