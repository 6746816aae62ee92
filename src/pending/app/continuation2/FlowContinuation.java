/*
 * Continuation object for RequestCalls.awaitWithRetry that holds the client, the headers store,
 * the attempt, the elapsed and lastUpdate values, the result and a label. Each resume stores the
 * result, sets the sign bit of label and calls awaitWithRetry again with itself.
 */
package app.continuation2;

import data.RequestCalls;

import http.Client;

import continuation.Continuation;

import network.NetworkHeaders;

public final class FlowContinuation extends continuation.impl.Continuation {
    public long lastUpdate;
    public Object result;
    public int label;
    public Client client;
    public NetworkHeaders store;
    public int attempt;
    public long elapsed;
    
    @Override // continuation.impl.Continuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RequestCalls.awaitWithRetry(null, this);
    }
    
    public FlowContinuation(Continuation completion) {
        super(completion);
    }
}
