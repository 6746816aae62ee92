/*
 * Lists the connection kinds a reachability service can return, with Unknown available when none
 * of the specific kinds applies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

public enum KMPConnectionType {
    WiFi,
    Cellular,
    Bluetooth,
    Ethernet,
    Unknown;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
