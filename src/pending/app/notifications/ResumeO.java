/*
 * Saved frame for DeviceRegistrar.registerForIdentity, holding an attempt count, an Identity and a
 * name while suspended. On resume it stores the value, sets the sign bit of state and calls
 * registerForIdentity again with two nulls and this frame.
 */
package app.notifications;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import continuation.ContinuationImpl;

public final class ResumeO extends ContinuationImpl {
    public int attempt;
    public Identity identity;
    public String name;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeO(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.registerForIdentity(null, null, this);
    }
}
