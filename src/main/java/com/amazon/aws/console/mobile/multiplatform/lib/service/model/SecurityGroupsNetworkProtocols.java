package com.amazon.aws.console.mobile.multiplatform.lib.service.model;

import kotlinx.serialization.json.Json;

/**
 * Process-wide holder for the decoded presets. The static field means every user of INSTANCE
 * shares one parsed model.
 */
public final class SecurityGroupsNetworkProtocols {
    public static final int $stable = 8;
    /**
     * The private constructor makes this the only instance.
     */
    public static final SecurityGroupsNetworkProtocols INSTANCE = new SecurityGroupsNetworkProtocols();
    /**
     * Stays null until initialize succeeds or setNetworkProtocols assigns it. It also stays null
     * if decoding fails.
     */
    private static NetworkProtocols networkProtocols;

    private SecurityGroupsNetworkProtocols() {
    }

    /**
     * Can return null: before initialize runs, after a decode failure, or after null is set
     * explicitly.
     */
    public final NetworkProtocols getNetworkProtocols() {
        return networkProtocols;
    }

    /**
     * Decodes the bundled JSON only while no model is held. Calling this again after a success
     * does nothing, even when a different Json is passed. After a failure, or after null is
     * set, a later call tries the decode again. There is no synchronization, so concurrent first
     * calls may each decode, and the last write wins.
     */
    public final void initialize(Json mirozaJson) {
        if (networkProtocols == null) {
            try {
                // The serializer for NetworkProtocols determines which keys in the JSON are
                // accepted. A schema mismatch throws here.
                networkProtocols = mirozaJson.decodeFromString(NetworkProtocols.Companion.serializer(), SecurityGroupProtocolsKt.getSecurityGroupProtocols());
            } catch (Exception e) {
                // Any exception during decoding is swallowed. The holder is left null rather than
                // partly filled, and getNetworkProtocols then returns null.
                networkProtocols = null;
            }
        }
    }

    /**
     * Replaces the shared model for all users. Passing null makes the next initialize decode
     * again.
     */
    public final void setNetworkProtocols(NetworkProtocols networkProtocols) {
        SecurityGroupsNetworkProtocols.networkProtocols = networkProtocols;
    }
}
