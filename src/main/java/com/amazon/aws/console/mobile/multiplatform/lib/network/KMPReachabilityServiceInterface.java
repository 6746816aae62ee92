/*
 * Starts and stops reachability monitoring, then queries availability and connection type.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

public interface KMPReachabilityServiceInterface {
    void startInKMP();
    void stopInKMP();
    boolean isNetworkAvailableInKMP();
    KMPConnectionType getConnectionTypeInKMP();
}
