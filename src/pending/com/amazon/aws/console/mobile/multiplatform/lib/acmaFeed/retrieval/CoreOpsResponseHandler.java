/*
 * Adapts CoreOpsRetriever's normalize helpers to Function1: invoke passes the stored retriever,
 * the stored string and the incoming value to the helper chosen by kind and returns its result.
 * Kind 0 expects a ListNotificationEventsResponse, kind 1 a ListRecommendationsResponse, and every
 * other kind a ListManagedNotificationEventsResponse; a non-null value of another type fails the
 * cast with ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListManagedNotificationEventsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListNotificationEventsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ListRecommendationsResponse;

import functions.Function1;

// Passes a decoded response to the CoreOpsRetriever call selected by kind.
public final class CoreOpsResponseHandler implements Function1 {

    public final int kind;
    public final CoreOpsRetriever retriever;
    /**
     * Fixed at construction and forwarded unchanged as the second parameter of whichever
     * normalizer runs.
     */
    public final String argument;

    public CoreOpsResponseHandler(CoreOpsRetriever retriever, String argument, int kind) {
        this.kind = kind;
        this.retriever = retriever;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return CoreOpsRetriever.normalizeNotificationEvents(retriever, argument, (ListNotificationEventsResponse) arg);
            case 1:
                return CoreOpsRetriever.normalizeRecommendations(retriever, argument, (ListRecommendationsResponse) arg);
            default:
                return CoreOpsRetriever.normalizeManagedNotificationEvents(retriever, argument, (ListManagedNotificationEventsResponse) arg);
        }
    }
}
