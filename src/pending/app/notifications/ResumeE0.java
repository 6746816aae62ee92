/*
 * Saved frame for DeviceRegistrar.updateDevice, holding deviceId, deviceName and token while
 * suspended. invokeSuspend stores the resume value, sets the sign bit of state and re-enters
 * updateDevice with four nulls and this frame.
 */
package app.notifications;

import continuation.ContinuationImpl;

public final class ResumeE0 extends ContinuationImpl {
    public String deviceId;
    public String deviceName;
    public Object result;
    public int state;
    public String token;
    public final DeviceRegistrar this$0;

    public ResumeE0(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.updateDevice(null, null, null, null, this);
    }
}
