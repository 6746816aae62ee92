/*
 * Continuation object for ResourceCalls.use that holds a Closeable, the last result and a label.
 * Since the same object is passed back, these fields survive between resumes, and each resume
 * stores the result, sets the sign bit of label and calls use again.
 */
package app.continuation2;

import data.ResourceCalls;

import java.io.Closeable;

import continuation.Continuation;

public final class CloseableContinuation extends continuation.impl.Continuation {
    public Closeable resource;
    public Object result;
    public int label;
    
    @Override // continuation.impl.Continuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ResourceCalls.use(null, null, null, this);
    }
    
    public CloseableContinuation(Continuation completion) {
        super(completion);
    }
}
