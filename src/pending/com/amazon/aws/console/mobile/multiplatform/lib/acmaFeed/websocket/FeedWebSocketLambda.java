/*
 * Sends a gr.c request argument, together with the stored client, to one of two static
 * FeedWebSocketClient helpers. caseIndex 0 calls configureRequest, any other value calls
 * decorateRequest, and the helper's result is returned.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket;

import gr.c;

import xs.l;

// One-argument lambda shared by two request callbacks of the client; caseIndex selects which runs.
public final class FeedWebSocketLambda implements l {
    public final int caseIndex;
    public final FeedWebSocketClient client;

    public FeedWebSocketLambda(FeedWebSocketClient feedWebSocketClient, int i) {
        caseIndex = i;
        client = feedWebSocketClient;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                return FeedWebSocketClient.configureRequest(client, (c) obj);
            default:
                return FeedWebSocketClient.decorateRequest(client, (c) obj);
        }
    }
}
