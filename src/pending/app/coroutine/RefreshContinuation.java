/*
 * Saves the suspended state of Alignment.refresh for the instance in this$0.
 */
package app.coroutine;

import suspend.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Alignment this$0;
    public NavHeaderBinding token;

    public RefreshContinuation(Alignment alignment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = alignment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the call as a resumption, so refresh continues from this object's
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
