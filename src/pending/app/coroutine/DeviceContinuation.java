/*
 * Holds the suspended state of NavHeaderBinding.update: the value delivered on resumption and the
 * label marking where to continue.
 */
package app.coroutine;

import suspend.ContinuationImpl;

public final class DeviceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NavHeaderBinding this$0;
    public Alignment token;

    public DeviceContinuation(NavHeaderBinding navHeaderBinding, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = navHeaderBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, this);
    }
}
