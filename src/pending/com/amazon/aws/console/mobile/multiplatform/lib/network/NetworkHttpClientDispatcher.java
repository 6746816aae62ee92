/*
 * Binds a NetworkHttpClient and an index so that one Function1 object can act as that client's
 * logging, timeout or retry configuration block, passing the bound client along with the builder
 * argument.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

import functions.Function1;

import logging.ApplyIdentityContinuation;

import plugins.Phase2Flags;
import plugins.TimestampSettingsBuilder;

// Routes a configuration callback to the NetworkHttpClient lambda chosen by index.
public final class NetworkHttpClientDispatcher implements Function1 {
    public final int index;
    public final NetworkHttpClient client;

    public NetworkHttpClientDispatcher(NetworkHttpClient networkHttpClient, int i) {
        this.index = i;
        this.client = networkHttpClient;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 configures logging and 1 configures timeouts. Any other value runs the retry
        // policy, whose argument must be a Phase2Flags.
        switch (this.index) {
            case 0:
                return NetworkHttpClient.configureLogging$lambda$1(this.client, (ApplyIdentityContinuation) obj);
            case 1:
                return NetworkHttpClient.configureTimeouts$lambda$0(this.client, (TimestampSettingsBuilder) obj);
            default:
                return NetworkHttpClient.configureRetryPolicy$lambda$3(this.client, (Phase2Flags) obj);
        }
    }
}
