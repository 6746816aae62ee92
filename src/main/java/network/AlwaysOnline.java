/*
 * Network checker that reports a connection on every call, whatever the device state.
 */
package network;

public final class AlwaysOnline implements NetworkChecker {
    @Override
    public final boolean isConnected() {
        return true;
    }
}
