/*
 * Adapts SecOpsRetriever's static parsers to Function1: kind 0 forwards the argument, cast to
 * String, with the stored retriever to parseFindingsResponse, and every other kind forwards it to
 * parseResponseBody, returning the parser's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval;

import functions.Function1;

// Passes a response body to the SecOpsRetriever call selected by kind.
public final class SecOpsDispatcher implements Function1 {

    public final int kind;
    public final SecOpsRetriever retriever;

    public SecOpsDispatcher(SecOpsRetriever retriever, int kind) {
        this.kind = kind;
        this.retriever = retriever;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return SecOpsRetriever.parseFindingsResponse(retriever, (String) arg);
            default:
                return SecOpsRetriever.parseResponseBody(retriever, (String) arg);
        }
    }
}
