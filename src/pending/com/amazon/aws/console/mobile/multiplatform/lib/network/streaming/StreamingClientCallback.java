/*
 * Adapts StreamingHttpClient's two static configuration methods to the single-argument l
 * interface, picking one by kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.streaming;

import cr.i_2;

import xs.l;

import zq.q0_2;

/**
 * Forwards configuration callbacks to StreamingHttpClient, selected by kind.
 */
public final class StreamingClientCallback implements l {

    public final int kind;
    public final StreamingHttpClient client;

    public StreamingClientCallback(StreamingHttpClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 casts input to i_2, and every other kind casts it to q0_2, so a mismatched input
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                return StreamingHttpClient.applyPluginConfig(client, (i_2) input);
            default:
                return StreamingHttpClient.applyClientConfig(client, (q0_2) input);
        }
    }

}
