/*
 * Saved frame for DeviceRegistrar.updateSetting that carries a callback and a name across the
 * pause. invokeSuspend stores the resume value, sets the sign bit of state and re-enters
 * updateSetting with two nulls and this frame.
 */
package app.notifications;

import continuation.ContinuationImpl;

import functions.Function1;

public final class ResumeM extends ContinuationImpl {
    public Function1 callback;
    public String name;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeM(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.updateSetting(null, null, this);
    }
}
