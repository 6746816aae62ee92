/*
 * Turns one received push message into a stored notification and, when allowed, a system alert.
 * run() records delivery timing metrics, sets a per-device flag, stores the notification and finds
 * the saved identity for the target device, stopping if there is none. It then checks the cached
 * session and, when the stored notification has no description and the session is valid, fetches
 * the event to fill in title and text. finish() posts an alert with a deep link, unless the
 * message targets the current account while the app is in the foreground.
 */
package app.coroutines

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import androidx.navigation.NavDeepLinkBuilder
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.firebase.FirebaseNotificationService
import com.amazon.aws.console.mobile.firebase.NotificationTokenPayload
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.notifications.model.NotificationEventModel
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import com.amazon.aws.console.mobile.notifications.model.AggregationEventType
import app.notifications2.NotificationEventType
import analytics.CloudWatchMetric
import analytics.MetricUnit

/**
 * Holds the values of one message as read-only fields; run() reads them and finish() uses them to
 * build the alert.
 */
class NotificationPresenter(
    private val notificationId: String,
    private val notificationSubject: String,
    private val deviceArn: String,
    private val notificationCategory: String?,
    private val notificationSource: String?,
    private val sourceType: AggregationEventType,
    private val notificationService: FirebaseNotificationService,
    private val receivedAt: Long,
    private val requestId: String,
    private val sentAt: Long,
    private val identityArn: String?,
    private val tokenPayload: NotificationTokenPayload,
    private val action: NotificationEventType,
) {
    /**
     * Alerts are posted only through finish(); the return for a missing identity comes after the
     * notification is stored, so that path stores it without an alert.
     */
    suspend fun CoroutineScope.run() {
        // timeReceived is taken from the device clock at this point, so both durations below end
        // here; the status starts as unread.
        val notification =
            Notification(
                notificationId,
                notificationSubject,
                deviceArn,
                System.currentTimeMillis(),
                "unread",
                notificationCategory,
                notificationSource,
                sourceType.name,
            )
        // Both durations are in milliseconds, delivery from receivedAt and total from sentAt, each
        // tagged with start, end and request id. For example, sentAt 1000, receivedAt 1500 and a
        // current time of 1800 give a total of 800 and a delivery of 300.
        notificationService.metrics.recordEventBatch(
            listOf(
                CloudWatchMetricLegacy(
                    "pn_delivery_duration",
                    (notification.timeReceived - receivedAt).toInt(),
                    "$receivedAt:${notification.timeReceived}:$requestId"
                ),
                CloudWatchMetricLegacy(
                    "pn_total_duration",
                    (notification.timeReceived - sentAt).toInt(),
                    "$sentAt:${notification.timeReceived}:$requestId"
                ),
            )
        )
        // The same two values are recorded again in the EMF format, as doubles, so both metric
        // formats carry matching numbers and details.
        notificationService.metrics.recordEvents(
            listOf(
                CloudWatchMetric(
                    metric =
                        EMFMetric(
                            "pn_delivery_duration",
                            MetricUnit.Milliseconds,
                            value = (notification.timeReceived - receivedAt).toDouble()
                        ),
                    detail = "$receivedAt:${notification.timeReceived}:$requestId"
                ),
                CloudWatchMetric(
                    metric =
                        EMFMetric(
                            "pn_total_duration",
                            MetricUnit.Milliseconds,
                            value = (notification.timeReceived - sentAt).toDouble()
                        ),
                    detail = "$sentAt:${notification.timeReceived}:$requestId"
                ),
            )
        )


        // The flag keyed by deviceArn is set before any return, so it is set even when no identity
        // is found or no alert is shown.
        notificationService.applicationContext.applicationContext
            .getSharedPreferences("com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE)
            .edit {
                putBoolean("blue_dot_$deviceArn", true).apply()
            }
        // The returned id is used again in finish() as the PendingIntent request code and as the
        // system notification id.
        val requestCode = notificationService.notificationRepository.insertNotification(notification)
        // Picks the saved identity whose device identity ARN equals the message's target; a null
        // preference list and no match both give null.
        val identity: Identity? =
            notificationService.identityManager.loadPreferences()?.firstOrNull { it.deviceIdentityArn == deviceArn }
        // finish() needs a non-null identity for the deep link, so without one the run ends after
        // a failure metric.
        if (null == identity) {
            notificationService.metrics
                .recordMetric(CloudWatchMetricLegacy("pn_get_identity_f", 1))
            notificationService.metrics.recordAction(
                CloudWatchMetric(
                    metric = EMFMetric("pn_get_identity_f")
                )
            )
            return
        }

        // Stays false when no session is cached, when its cookie is blank, or when it is older
        // than the limit below; only the missing-session case records a failure metric.
        var hasValidSession = false
        notificationService.sessionRepository.loadSession(identity.arn)?.let { session ->
            val isSessionActive = session.cookie.isNotBlank()
            if (isSessionActive) {
                // A cached session is trusted for 12 hours.
                hasValidSession =
                    (Date().time - session.timestamp) < 43_200_000L
            }
        } ?: run {
            notificationService.metrics
                .recordMetric(CloudWatchMetricLegacy("pn_notif_summary_auth_f", 1))
            notificationService.metrics.recordAction(
                CloudWatchMetric(
                    metric = EMFMetric("pn_notif_summary_auth_f")
                )
            )
        }
        // When the stored notification already has a description, no event fetch is made; the
        // model is built from the message's own category, source and type, and the avoided-fetch
        // metric is recorded with the device identity ARN.
        if (null != notification.descriptionText) {
            val notificationEventModel =
                NotificationEventModel(notificationCategory, notificationSource, sourceType)

            notificationService.metrics
                .recordMetric(
                    CloudWatchMetricLegacy(
                        "pn_received_get_ne_avoided",
                        1, identity.deviceIdentityArn
                    )
                )
            notificationService.metrics.recordAction(
                CloudWatchMetric(
                    metric = EMFMetric("pn_received_get_ne_avoided"),
                    detail = identity.deviceIdentityArn
                )
            )
            finish(notificationEventModel, identity, hasValidSession, requestCode)
            return
        }

        // Stays null when the session is invalid, when lookupName matches neither case, or when
        // the fetch returns null; finish() then falls back to the payload's title and body.
        var notificationEventModel: NotificationEventModel? = null
        if (hasValidSession) {
            // lookupName chooses between the plain and managed event lookups; any other value
            // makes no fetch and records no metric.
            when (action.lookupName) {
                "getNotificationEvent" -> notificationEventModel =
                    notificationService.notificationEventClient.fetchNotificationEvent(
                        notificationId,
                        identity
                    )

                "getManagedNotificationEvent" -> notificationEventModel =
                    notificationService.notificationEventClient.getManagedNotificationEvent(
                        notificationId,
                        identity
                    )
            }
            notificationEventModel?.let { model ->
                val title = model.notificationTitle
                // A model without a title counts as a failed summary; the stored notification
                // keeps its text, and finish() still gets this model, whose null title makes the
                // alert fall back to the payload title.
                if (null == title) {
                    finishSummaryFailed(notificationService)
                } else {
                    // Copies the fetched title and message onto the notification and saves it
                    // again, so the stored copy holds the fetched text.
                    notification.title = title
                    notification.descriptionText = model.notificationMessage
                    notificationService.notificationRepository.refreshNotification(notification)
                    notificationService.metrics
                        .recordMetric(CloudWatchMetricLegacy("pn_notif_summary_s", 1))
                    notificationService.metrics.recordAction(
                        CloudWatchMetric(
                            metric = EMFMetric("pn_notif_summary_s")
                        )
                    )
                }
            }
        }
        finish(notificationEventModel, identity, hasValidSession, requestCode)
    }

    /**
     * Records the failed-summary count once in the legacy format and once in the EMF format.
     */
    private fun finishSummaryFailed(service: FirebaseNotificationService) {
        service.metrics.recordMetric(CloudWatchMetricLegacy("pn_notif_summary_f", 1))
        service.metrics.recordAction(
            CloudWatchMetric(
                metric = EMFMetric("pn_notif_summary_f")
            )
        )
    }

    /**
     * hasValidSession reaches the opened screen as the acmaAuthorized argument, and identity goes
     * with it as a parcelable.
     */
    private fun finish(
        notificationEventModel: NotificationEventModel?,
        identity: Identity,
        hasValidSession: Boolean,
        requestCode: Int,
    ) {
        // No alert is shown for the current account unless the app is in the background.
        if (notificationService.identityManager.deviceIdentityArn == deviceArn &&
            !AWSConsoleMobileApplication.isInBackground
        ) {
            // The skip is recorded with the notification id as detail; the notification is already
            // stored, so only the alert is dropped.
            notificationService.metrics
                .recordMetric(CloudWatchMetricLegacy("pn_alert_skipped", 1, notificationId))
            notificationService.metrics.recordAction(
                CloudWatchMetric(
                    metric = EMFMetric("pn_alert_skipped"),
                    detail = notificationId
                )
            )
            return
        }

        // The whole payload travels to the opened screen as JSON, next to the single fields copied
        // out of it below.
        val transientNotificationJson =
            notificationService.jsonLazy.value.encodeToString(
                NotificationTokenPayload.serializer(), tokenPayload
            )

        val context = notificationService.applicationContext

        // Builds a back stack into the deep-link screen of MainActivity; a distinct request code
        // keeps intents for different messages from matching each other, FLAG_ONE_SHOT lets the
        // intent be sent once, and FLAG_IMMUTABLE stops other code from filling in or changing its
        // extras.
        val pendingIntent =
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph_root)
                .setDestination(R.id.deepLinkScreen)
                .setComponentName(MainActivity::class.java)
                .setArguments(
                    Bundle().apply {
                        putString(
                            "acmaAction",
                            "ViewNotification"
                        )
                        putString(
                            "notificationEventArn",
                            tokenPayload.notificationEventArn
                        )
                        putString(
                            "type",
                            tokenPayload.type
                        )
                        putBoolean(
                            "acmaAuthorized",
                            hasValidSession
                        )
                        putString(
                            "acmaNotification",
                            transientNotificationJson
                        )
                        putParcelable(
                            "acmaIdentity",
                            identity
                        )
                    })
                .createTaskStackBuilder()
                .getPendingIntent(
                    requestCode,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder =
            NotificationCompat.Builder(notificationService, "uno").apply {
                setSmallIcon(
                    R.drawable.ic_notification
                )
                setColor(
                    notificationService.getColor(
                        R.color.amazonOrange
                    )
                )
                // The title falls back from the fetched title to the payload title, and a null or
                // blank payload title gives the default string; for example, no model and a
                // payload title of only spaces shows the default.
                setContentTitle(
                    notificationEventModel?.notificationTitle ?: tokenPayload.title.orEmpty().ifBlank {
                        notificationService.getString(R.string.pn_default_notification_title)
                    }
                )
                // The text uses the fetched message when there is one, else the payload body.
                setContentText(
                    notificationEventModel?.notificationMessage
                        ?: tokenPayload.body
                )
                // Tapping the alert both dismisses it and sends the one-shot intent above.
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setContentIntent(pendingIntent)
            }

        (notificationService.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager).apply {
            // The id is the request code returned when the notification was stored, so each
            // message gets its own alert.
            notify(requestCode, builder.build())
        }
    }
}
