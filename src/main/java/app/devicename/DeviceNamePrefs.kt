package app.devicename

import app.config.PrefStore

// The device name members DeviceNameRepository calls on PrefStore (its own prefs file), which PrefStore does not hold.
private const val DEVICE_NAME_KEY = "user_defined_device_name"

/** The saved device name, or null when none was saved. */
fun PrefStore.getDeviceName(): String? = prefs.getString(DEVICE_NAME_KEY, null)

/** Saves [name] as the device name (null removes it). */
fun PrefStore.saveDeviceName(name: String?) {
    prefs.edit().putString(DEVICE_NAME_KEY, name).apply()
}
