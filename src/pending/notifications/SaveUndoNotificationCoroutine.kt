/*
 * Suspend callback for the notifications center screen. Variant 0 hands a notification to
 * processNotification, and any other variant undoes by inserting it back into the notification
 * DAO. A null notification skips both steps, but the undo metric is still recorded.
 */
package notifications

import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen
import metrics.MetricsHelper

class SaveUndoNotificationCoroutine(
  val notification: Notification?,
  val notificationsCenterScreen: NotificationsCenterScreen,
  val variant: Int
) : suspend () -> Unit {

  override suspend fun invoke() {
    when (variant) {
      0 -> {
        if (notification != null) {
          NotificationsCenterScreen.processNotification(notificationsCenterScreen, notification)
        }
      }
      else -> {
        // Undo: store the notification again, then record the undo metric
        if (notification != null) {
          notificationsCenterScreen.notificationDatabase().notificationDao().insert(notification)
        }
        MetricsHelper.recordMetric("pn_undo_save_s", 0, null, 6, notificationsCenterScreen.metricsRecorder())
      }
    }
  }
}
