/*
 * Continuation frame for Component2.drag that keeps a label, the last resumed result and its
 * owner. Resuming records the result, sets the top bit of label and calls drag again on that owner
 * with this frame.
 */
package app.altano;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Component2 owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.drag(null, null, null, this);
    }

    public ValueContinuation(Component2 component2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = component2;
    }
}
