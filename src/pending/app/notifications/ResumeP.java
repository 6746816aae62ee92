/*
 * Saved frame for DeviceRegistrar.removePreference that keeps key and name across a pause.
 * invokeSuspend records the resume value, sets the sign bit of state and re-enters
 * removePreference with two nulls and itself.
 */
package app.notifications;

import continuation.ContinuationImpl;

public final class ResumeP extends ContinuationImpl {
    public String key;
    public String name;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeP(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.removePreference(null, null, this);
    }
}
