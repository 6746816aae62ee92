/*
 * Reports online only when ConnectivityManager gives the active network a capability set that
 * includes internet access.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityChecker implements NetworkChecker {

    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isConnected() {
        ConnectivityManager cm = this.connectivityManager;
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        // Null capabilities, as for a missing or unknown network, count as offline instead of
        // throwing.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
