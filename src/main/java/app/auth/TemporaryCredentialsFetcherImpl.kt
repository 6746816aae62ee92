package app.auth

import androidx.lifecycle.LiveDataScope
import app.notifications.DeviceRegistrar
import kotlin.coroutines.Continuation

/**
 * The block of SettingsViewModel.stateLiveData (`new TemporaryCredentialsFetcherImpl(this, null, 2)`, a decompiled suspend
 * lambda): kind 2 of the settings live-data blocks (app/auth CredentialRefreshJob), which emits the device registrar's
 * device id. SettingsViewModel builds it with kind 2 only.
 */
class TemporaryCredentialsFetcherImpl(
    private val owner: SettingsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit((owner.getSettings() as DeviceRegistrar).getDeviceId())
    }
}
