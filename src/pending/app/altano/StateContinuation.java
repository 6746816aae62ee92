/*
 * Continuation frame for PointerInputKt.await that holds a label, the last resumed result and an
 * AsyncOwner. Resuming records the result, sets the top bit of label and re-enters await with this
 * frame.
 */
package app.altano;

import app.async.AsyncOwner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AsyncOwner owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PointerInputKt.await(null, this);
    }

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }
}
