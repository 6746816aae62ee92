/*
 * Continuation object for ContinuationTasks.execute that holds a SuspendLambda, a Dispatcher, the
 * last result and a label. Each resume stores the result, sets the sign bit of label and calls
 * execute again with null arguments and itself.
 */
package app.continuation2;

import continuation.Continuation;

import continuation.impl.SuspendLambda;

import dispatch.Dispatcher;

public final class ResultContinuation extends continuation.impl.Continuation {
    public SuspendLambda context;
    public Dispatcher dispatcher;
    public Object result;
    public int label;
    
    @Override // continuation.impl.Continuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ContinuationTasks.execute(null, null, null, this);
    }
    
    public ResultContinuation(Continuation completion) {
        super(completion);
    }
}
