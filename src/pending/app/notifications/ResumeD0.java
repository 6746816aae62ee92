/*
 * Saved frame for DeviceRegistrar.syncDevice. invokeSuspend records the resume value, sets the
 * sign bit of state and re-enters syncDevice with a null argument and this frame.
 */
package app.notifications;

import continuation.ContinuationImpl;

public final class ResumeD0 extends ContinuationImpl {
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeD0(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.syncDevice(null, this);
    }
}
