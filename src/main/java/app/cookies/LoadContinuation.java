/*
 * Keeps the suspended state of IdentityManager.returnToPrimaryIdentity. On resume it stores the
 * value, sets label's sign bit and calls that method again with this continuation.
 */
package app.cookies;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for the returnToPrimaryIdentity suspend function.
 */
public final class LoadContinuation extends ContinuationImpl {
    public final IdentityManager owner;
    public Object result;
    public int label;

    public LoadContinuation(IdentityManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.returnToPrimaryIdentity(this);
    }
}
