/*
 * Adapts SreRetriever's static helpers to Function1 and returns the chosen helper's result as is:
 * kind 0 casts the argument to JsonObject for alarmsFromResponse, kind 1 casts it to String for
 * parseResponseBody, and any other kind casts it to JsonObject for entriesFromResponse.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval;

import kotlinx.serialization.json.JsonObject;

import functions.Function1;

// Passes a response to the SreRetriever call selected by kind.
public final class SreDispatcher implements Function1 {

    public final int kind;
    public final SreRetriever retriever;

    public SreDispatcher(SreRetriever retriever, int kind) {
        this.kind = kind;
        this.retriever = retriever;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument type must match kind; a String given where a JsonObject is expected throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return SreRetriever.alarmsFromResponse(retriever, (JsonObject) arg);
            case 1:
                return SreRetriever.parseResponseBody(retriever, (String) arg);
            default:
                return SreRetriever.entriesFromResponse(retriever, (JsonObject) arg);
        }
    }
}
