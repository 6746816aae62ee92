/*
 * Suspension state for LayoutFetcher2.loadLayout. invokeSuspend stores the resumed result, sets
 * the sign bit of label with Integer.MIN_VALUE while keeping its other bits, and calls loadLayout
 * again with this object.
 */
package app.data;

import os.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    public int label;
    public final LayoutFetcher2 owner;
    public Object result;

    public LayoutContinuation(final LayoutFetcher2 owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LayoutFetcher2.loadLayout(this.owner, null, this);
    }
}
