/*
 * Holds the saved state of a suspended RealAppComponent.execute call so that the call can resume
 * later.
 */
package app.registry;

import app.request.Cache;
import app.request.RequestDelegate;
import coroutines.Continuation;

public final class LoadContinuation extends Continuation
{
    public Cache state;
    public Renderable renderable;
    public Placeholder config;
    public RequestDelegate source;
    public Object result;
    public int label;
    public final RealAppComponent outer;
    
    public LoadContinuation(final RealAppComponent outer, final Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label, keeps the resumed value in result, and re-enters execute with
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, 0, this);
    }
}
