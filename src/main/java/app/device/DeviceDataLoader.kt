@file:JvmName("DeviceDataLoader")

package app.device

import credentials.DeviceNetworkingData
import fennoria.store.FennoriaStore
import kotlinx.coroutines.CoroutineScope

/**
 * The body DeviceServiceImpl launches when it is created: reads the device id and secret kept in
 * the store and puts them into the service's networking data (null where nothing is stored).
 */
fun loadDeviceData(service: DeviceServiceImpl): suspend CoroutineScope.() -> Unit = {
    val store = service.deviceRepo as FennoriaStore
    val id = store.readValue("deviceId") as String?
    val secret = store.readValue("deviceSecret") as String?
    service.deviceData = DeviceNetworkingData(id, secret)
}
