package notifications3

import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration

/**
 * Stores a notification configuration as disassociated (with
 * `CloudWatchAlarmsEnabled` turned off), or as failed when [enabled] is false.
 */
suspend fun NotificationsViewModel.disassociate(enabled: Boolean, config: NotificationConfiguration) {
    val updated = if (enabled) {
        config.copy(
            CloudWatchAlarmsEnabled = false,
            associationStatus = "disassociated",
        )
    } else {
        config.copy(
            associationStatus = "failed",
        )
    }
    this.db.getConfigurationWriter().updateConfiguration(updated)
}
