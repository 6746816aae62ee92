/*
 * Suspension state for LayoutFetcher2.getLayout, with a layoutName slot. invokeSuspend stores the
 * resumed result, sets label's sign bit, and calls getLayout again on the owner with this object.
 */
package app.data;

import ms.Continuation;

import os.ContinuationImpl;

public final class LayoutFetchContinuation extends ContinuationImpl {
    public final LayoutFetcher2 owner;
    public Object result;
    public int label;
    public String layoutName;

    public LayoutFetchContinuation(final LayoutFetcher2 owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLayout(null, this);
    }
}
