package app.auth

import app.notifications.DeviceRegistrar
import app.util.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Reports whether the device registrar currently holds a usable push token.
class TokenAvailability : KoinComponent {
    /**
     * The registrar is resolved lazily on first access, so constructing this class needs no Koin
     * lookup; callers reach it through this public lazy.
     */
    val tokenLazy = inject<DeviceRegistrar>()

    suspend fun hasValue(): Boolean {
        val token = tokenLazy.value.getPushToken()
        // A blank token counts as absent, so whitespace-only values report false.
        return token != null && !token.isBlank()
    }

    /**
     * Lookups use the shared holder's container, not the global default.
     */
    override fun getKoin(): Koin = KoinHolder.getKoin()

    companion object
}
