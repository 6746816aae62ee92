package app.a2ui;

import coroutines.Continuation;
import flow.Collector;

/** Continuation state for {@link ComponentRegistry#register}. */
public final class FeedStateContinuation extends Continuation {
    public int label;
    public String cacheKey;
    public Collector collector;
    public Object result;
    public final ComponentRegistry outer;

    public FeedStateContinuation(ComponentRegistry componentRegistry, Continuation continuation) {
        super(continuation);
        this.outer = componentRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sign bit in label marks a resumed call, so register continues from its saved state
        // instead of starting over.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // register is called with a null first argument because its state is held in this
        // continuation.
        return this.outer.register(null, this);
    }
}
