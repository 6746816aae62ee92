package app.auth

import androidx.lifecycle.LiveDataScope
import app.notifications.DeviceRegistrar

// The kind selects which value is computed and emitted into the live data scope.
class CredentialRefreshJob(private val owner: SettingsViewModel, private val kind: Int) {
    suspend fun run(scope: LiveDataScope<Any?>) {
        when (kind) {
            // Kind 0 refreshes without forcing; any kind other than 0, 1 or 2 forces the refresh.
            0 -> scope.emit(DeviceRegistrar.refreshCredentials(owner.getSession().tokenLazy.value, force = false))
            1 -> scope.emit(owner.getSession().hasValue())
            // Kind 2 emits the device id instead of a token result.
            2 -> scope.emit(owner.getSettings().getDeviceId())
            else -> scope.emit(DeviceRegistrar.refreshCredentials(owner.getSession().tokenLazy.value, force = true))
        }
    }
}
