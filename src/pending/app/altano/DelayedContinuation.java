/*
 * Continuation frame for PointerInputKt.awaitWithEvent that keeps a label, the last resumed result
 * and two async fields. On resumption it sets the top bit of label and calls awaitWithEvent again
 * with itself as the continuation.
 */
package app.altano;

import app.async.AsyncHolder;
import app.async.AsyncOwner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AsyncOwner state;
    public AsyncHolder holder;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PointerInputKt.awaitWithEvent(null, null, this);
    }

    public DelayedContinuation(Continuation continuation) {
        super(continuation);
    }
}
