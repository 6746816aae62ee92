/*
 * Supplies device networking data to shared code through one getter.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

public interface DeviceServiceDelegate {
    DeviceNetworkingData getDeviceNetworkingDataForKMP();
}
