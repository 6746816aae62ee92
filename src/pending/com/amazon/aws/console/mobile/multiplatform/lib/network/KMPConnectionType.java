package com.amazon.aws.console.mobile.multiplatform.lib.network;

import app.util.DeviceStateUtils;

/**
 * Connection kinds reported by reachability; Unknown covers any case not matched by the other
 * values.
 */
public enum KMPConnectionType {
    WiFi,
    Cellular,
    Bluetooth,
    Ethernet,
    Unknown;

    private static final enums.EnumEntries $ENTRIES = DeviceStateUtils.enumEntries(values());

    public static enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
