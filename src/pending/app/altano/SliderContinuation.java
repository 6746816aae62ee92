/*
 * Continuation frame for ContentBinding.awaitWithEvent that keeps a label, the last resumed result
 * and two async fields. On resumption it sets the top bit of label and re-enters awaitWithEvent
 * with itself.
 */
package app.altano;

import app.async.AsyncHolder;
import app.async.AsyncOwner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SliderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public AsyncOwner state;
    public AsyncHolder holder;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ContentBinding.awaitWithEvent(null, null, this);
    }

    public SliderContinuation(Continuation continuation) {
        super(continuation);
    }
}
