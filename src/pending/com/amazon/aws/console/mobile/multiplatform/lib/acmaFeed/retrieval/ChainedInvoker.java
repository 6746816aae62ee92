/*
 * A Function1 that routes its one argument by kind: kind 0 passes both stored functions and the
 * argument, cast to JsonObject, to QueryProtocolClient.toClientSignals and returns that result;
 * every other kind calls first and then second with the same argument and returns Unit.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval;

import kotlinx.serialization.json.JsonObject;

import lang.Unit;

import functions.Function1;

// Combines two functions; the behaviour is selected by kind.
public final class ChainedInvoker implements Function1 {

    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public ChainedInvoker(Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return QueryProtocolClient.toClientSignals(first, second, (JsonObject) arg);
            case 1:
                first.invoke(arg);
                second.invoke(arg);
                return Unit.INSTANCE;
            case 2:
                first.invoke(arg);
                second.invoke(arg);
                return Unit.INSTANCE;
            // Only this branch skips a null first; kinds 1 and 2 invoke it unconditionally.
            default:
                if (first != null) {
                    first.invoke(arg);
                }
                second.invoke(arg);
                return Unit.INSTANCE;
        }
    }
}
