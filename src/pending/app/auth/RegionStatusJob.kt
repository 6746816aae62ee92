/*
 * Turns the enabled flag and the hub sync status into a RegistrationResult on the owner's refresh
 * channel, or, for any non-zero kind, forwards the flag unchanged to the login channel.
 */
package app.auth

import app.coroutines4.AsyncResultValue
import app.notifications.SyncStatus

// Kind 0 registers with the notification hub and reports the outcome; other kinds echo the flag.
class RegionStatusJob(private val owner: SettingsViewModel, private val enabled: Boolean, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {
                if (enabled) {
                    // Only the second element of the pair from fetchNotificationHubs is read; the
                    // first is discarded.
                    val status = owner.getSettings().fetchNotificationHubs().second
                    when (status) {
                        SyncStatus.Success -> {
                            owner.getSettings().registerNotificationHub("us-east-1")
                            owner.refreshChannel.emit(AsyncResultValue(RegistrationResult.Success))
                        }
                        // Unauthorized also reports Success but skips registerNotificationHub, so
                        // nothing is registered on this path.
                        SyncStatus.Unauthorized -> owner.refreshChannel.emit(AsyncResultValue(RegistrationResult.Success))
                        SyncStatus.HubRegionPermissionError -> owner.refreshChannel.emit(AsyncResultValue(RegistrationResult.HubRegionPermissionError))
                        SyncStatus.Error -> owner.refreshChannel.emit(AsyncResultValue(RegistrationResult.Error))
                    }
                } else {
                    // A disabled flag reports TokenRegistrationError without contacting the hub at
                    // all.
                    owner.refreshChannel.emit(AsyncResultValue(RegistrationResult.TokenRegistrationError))
                }
            }
            else -> owner.loginChannel.emit(AsyncResultValue(enabled))
        }
    }
}
