/*
 * Holds a device service id and secret, both mutable and possibly null.
 */
package credentials

data class DeviceNetworkingData(var deviceServiceId: String?, var deviceSecret: String?)
