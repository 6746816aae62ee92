/*
 * Keeps the suspended state of IdentityManager.hasActiveSession. On resume it stores the value,
 * sets label's sign bit and calls hasActiveSession with null and this continuation.
 */
package app.cookies;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for the hasActiveSession suspend function.
 */
public final class TokenContinuation extends ContinuationImpl {
    public final IdentityManager owner;
    public Object result;
    public int label;

    public TokenContinuation(IdentityManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasActiveSession(null, this);
    }
}
