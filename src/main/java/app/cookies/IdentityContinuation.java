/*
 * Keeps the suspended state of IdentityManager.persistIdentityKeys: the identity and a verified
 * flag kept between steps. On resume it sets label's sign bit and calls persistIdentityKeys with
 * null and this object.
 */
package app.cookies;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for the persistIdentityKeys suspend function.
 */
public final class IdentityContinuation extends ContinuationImpl {
    public final IdentityManager owner;
    public Identity identity;
    public Object result;
    public boolean verified;
    public int label;

    public IdentityContinuation(IdentityManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistIdentityKeys(null, this);
    }
}
