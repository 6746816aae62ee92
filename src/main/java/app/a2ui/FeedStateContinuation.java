/*
 * Holds the suspended state of ComponentRegistry.register between resumptions: label records the
 * resume point, and cacheKey, collector and result carry values across it. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls register again with this
 * same continuation.
 */
package app.a2ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/** Continuation state for {@link ComponentRegistry#register}. */
public final class FeedStateContinuation extends ContinuationImpl {
    public int label;
    public String cacheKey;
    public FlowCollector collector;
    public Object result;
    public final ComponentRegistry outer;

    public FeedStateContinuation(ComponentRegistry componentRegistry, Continuation continuation) {
        super(continuation);
        this.outer = componentRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.register(null, this);
    }
}
