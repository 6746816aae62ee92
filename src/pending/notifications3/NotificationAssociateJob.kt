package notifications3

import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration

/**
 * Stores a notification configuration as associated (or as failed to
 * associate) and then reports [enabled] to [onComplete].
 */
suspend fun NotificationsViewModel.associate(
    enabled: Boolean,
    config: NotificationConfiguration,
    onComplete: (Boolean) -> Unit,
) {
    val updated = if (enabled) {
        config.copy(
            CloudWatchAlarmsEnabled = true,
            associationStatus = "associated",
        )
    } else {
        config.copy(
            associationStatus = "failed",
        )
    }
    this.db.getConfigurationWriter().updateConfiguration(updated)
    onComplete(enabled)
}
