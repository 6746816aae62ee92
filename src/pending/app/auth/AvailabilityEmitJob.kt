/*
 * Runs one of three settings flows for the owning view model, chosen by kind. Kind 0 emits the
 * opt-in flag itself, while kinds 1 and 2 only pass the settings object a ResultHandler tagged
 * with their own number, so no result is emitted here.
 */
package app.auth

import app.coroutines4.AsyncResultValue
import app.coroutines4.EmptyPage
import app.notifications.StringResultHandler

// Each kind first signals loading on its channel, then runs the matching registrar call.
class AvailabilityEmitJob(private val owner: SettingsViewModel, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {
                owner.logoutChannel.emit(EmptyPage())
                val isOptedIn = owner.getSettings().hasOptedInToNotifications()
                owner.logoutChannel.emit(AsyncResultValue(isOptedIn))
            }
            1 -> {
                owner.refreshChannel.emit(EmptyPage())
                val settings = owner.getSettings()
                settings.fetchPushToken(StringResultHandler(settings, ResultHandler(owner, 1), 0))
            }
            else -> {
                owner.loginChannel.emit(EmptyPage())
                owner.getSettings().setOptedIn(true)
                owner.getSettings().runWhenAllowed(ResultHandler(owner, 2))
            }
        }
    }
}
