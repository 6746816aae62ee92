/*
 * Moves the handling of one received push message onto the IO dispatcher and hands it to a
 * NotificationPresenter built from the same thirteen values. The launcher keeps no state beyond
 * those values and does no work of its own.
 */
package app.coroutines

import com.amazon.aws.console.mobile.firebase.FirebaseNotificationService
import com.amazon.aws.console.mobile.firebase.NotificationTokenPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.amazon.aws.console.mobile.notifications.model.AggregationEventType
import app.notifications2.NotificationEventType

class NotificationLauncher(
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
    suspend fun CoroutineScope.invokeSuspend() {
        // Switching to Dispatchers.IO keeps the presenter's repository, preference and client
        // calls off the calling thread; the call suspends until run() returns.
        withContext(Dispatchers.IO) {
            with(
                NotificationPresenter(
                    notificationId,
                    notificationSubject,
                    deviceArn,
                    notificationCategory,
                    notificationSource,
                    sourceType,
                    notificationService,
                    receivedAt,
                    requestId,
                    sentAt,
                    identityArn,
                    tokenPayload,
                    action
                )
            ) {
                // with() brings the presenter into scope so that its CoroutineScope extension
                // run() resolves, with the withContext block's scope as receiver; each call builds
                // a new presenter.
                run()
            }
        }
    }
}
