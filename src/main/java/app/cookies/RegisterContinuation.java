/*
 * Keeps the suspended state of IdentityManager.saveDeviceIdentityArn: the identity, a token string
 * and a step counter kept across suspensions. On resume it marks label's sign bit and calls
 * saveDeviceIdentityArn with null and this object.
 */
package app.cookies;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for the saveDeviceArn suspend function.
 */
public final class RegisterContinuation extends ContinuationImpl {
    public final IdentityManager owner;
    public Identity identity;
    public Object result;
    public String token;
    public int step;
    public int label;

    public RegisterContinuation(IdentityManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveDeviceIdentityArn(null, this);
    }
}
