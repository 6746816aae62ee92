package com.amazon.aws.console.mobile.multiplatform.lib.network

/**
 * Data class to hold device networking information.
 */
data class DeviceNetworkingData(
  var deviceServiceId: String? = null,
  var deviceSecret: String? = null
) {
  // Getters that return empty strings instead of null
  fun deviceSecret(): String = deviceSecret ?: ""
  /**
   * Null fields read as empty strings here, so callers cannot tell unset from empty.
   */
  fun deviceServiceId(): String = deviceServiceId ?: ""
}
