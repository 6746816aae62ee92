/*
 * Continuation object for RequestCalls.await. Each resume stores the result, sets the sign bit of
 * label and calls await again with this object as the continuation.
 */
package app.continuation2;

import data.RequestCalls;

import continuation.Continuation;

public final class DelayContinuation extends continuation.impl.Continuation {
    public Object result;
    public int label;
    
    @Override // continuation.impl.Continuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RequestCalls.await(null, this);
    }
    
    public DelayContinuation(Continuation completion) {
        super(completion);
    }
}
