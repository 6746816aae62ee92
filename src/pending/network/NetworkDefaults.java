/*
 * Holds one shared NetworkSettings made with its no-argument constructor.
 */
package network;

import settings.NetworkSettings;

public interface NetworkDefaults {
    NetworkSettings defaultValue = new NetworkSettings();
}
