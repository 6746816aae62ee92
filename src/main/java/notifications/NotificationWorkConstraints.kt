package notifications

import androidx.work.Constraints
import androidx.work.NetworkType

/**
 * Constraints of the periodic notifications sync: it registers the device with the notifications
 * service, so it runs only while the device has a network connection.
 */
val notificationWorkConstraints: Constraints =
    Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
