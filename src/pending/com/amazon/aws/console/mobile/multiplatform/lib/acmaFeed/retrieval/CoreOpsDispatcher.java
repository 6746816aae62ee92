/*
 * Adapts CoreOpsRetriever's static decode helpers to Function1: invoke casts its argument to
 * String and forwards it with the stored retriever to the helper chosen by kind, returning that
 * helper's result. Kinds 0, 1 and 2 pick the managed-notification-events, notification-events and
 * recommendations decoders; any other value falls through to decodeResponseBody.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval;

import functions.Function1;

// Passes a response body to the CoreOpsRetriever call selected by kind.
public final class CoreOpsDispatcher implements Function1 {

    public final int kind;
    public final CoreOpsRetriever retriever;

    public CoreOpsDispatcher(CoreOpsRetriever retriever, int kind) {
        this.kind = kind;
        this.retriever = retriever;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return CoreOpsRetriever.decodeManagedNotificationEventsResponse(retriever, (String) arg);
            case 1:
                return CoreOpsRetriever.decodeNotificationEventsResponse(retriever, (String) arg);
            case 2:
                return CoreOpsRetriever.decodeRecommendationsResponse(retriever, (String) arg);
            default:
                return CoreOpsRetriever.decodeResponseBody(retriever, (String) arg);
        }
    }
}
