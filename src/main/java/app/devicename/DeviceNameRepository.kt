/*
 * Reads and saves the device name through PrefStore on the IO dispatcher, and decides whether a
 * name submit goes to the registrar or is kept locally. resolveDeviceName checks the key-value
 * store for a stored "deviceId" first. Only when none is found does it save locally and report the
 * "pn_dn_saved_locally" metric.
 */
package app.devicename

import android.content.Context
import analytics.MetricParameter
import analytics.MetricsListener
import app.cookies.IdentityManager
import app.cookies.IdentityResolver
import app.config.PrefStore
import app.notifications.DeviceRegistrar
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeviceNameRepository(
    private val cache: DeviceRegistrar,
    private val deviceInfo: MetricsListener,
    private val store: IdentityResolver,
    private val keyValueStore: ApiClient
) : KoinComponent {
    private val context by inject<Context>()

    /**
     * Falls back to "My Android Device" when PrefStore returns no name.
     */
    suspend fun getDeviceName(): String = withContext(Dispatchers.IO) {
        PrefStore(context).getDeviceName()
    } ?: "My Android Device"

    /**
     * Returns true on the local path. On the registrar path it returns whatever the callback has
     * written by the time updatePushToken returns, and false otherwise.
     */
    suspend fun resolveDeviceName(deviceId: String?): Boolean {
        var result = false
        val resolveResult = (keyValueStore as FennoriaStore).readValue("deviceId")
        if (resolveResult != null) {
            cache.updatePushToken(null, { result = it }, deviceId, false)
            return result
        }
        // No stored device id yet: keep the name locally
        storeDeviceName(deviceId)
        result = true
        deviceInfo.onMetric(
                MetricParameter(
                        "pn_dn_saved_locally", 1,
                        (store as IdentityManager).deviceIdentityArn
                )
        )
        return result
    }

    suspend fun storeDeviceName(deviceId: String?) {
        val prefStore = PrefStore(context)
        withContext(Dispatchers.IO) {
            prefStore.saveDeviceName(deviceId)
        }
    }
}
