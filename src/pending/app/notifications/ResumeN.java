/*
 * Saved frame for DeviceRegistrar.registerIdentities that keeps an Iterator, an Identity and a
 * count across a pause. invokeSuspend records the resume value, sets the sign bit of state and
 * re-enters registerIdentities with two nulls and this frame.
 */
package app.notifications;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import java.util.Iterator;

import continuation.ContinuationImpl;

public final class ResumeN extends ContinuationImpl {
    public int count;
    public Identity identity;
    public Iterator iterator;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeN(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.registerIdentities(null, null, this);
    }
}
