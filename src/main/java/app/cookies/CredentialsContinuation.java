/*
 * Keeps the suspended state of IdentityManager.deleteIdentity, with the IdentityAndRoles kept
 * across a suspension. On resume it marks label's sign bit and calls deleteIdentity with a null
 * argument and this object.
 */
package app.cookies;

import app.identity.IdentityAndRoles;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for the deleteIdentity suspend function.
 */
public final class CredentialsContinuation extends ContinuationImpl {
    public final IdentityManager owner;
    public IdentityAndRoles credentials;
    public Object result;
    public int label;

    public CredentialsContinuation(IdentityManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteIdentity(null, this);
    }
}
