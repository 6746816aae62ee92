/*
 * Contract for a yes-or-no connectivity check, with a shared AlwaysOnline constant.
 */
package network;

public interface NetworkChecker {
    AlwaysOnline alwaysOnline = new AlwaysOnline();

    boolean isConnected();
}
