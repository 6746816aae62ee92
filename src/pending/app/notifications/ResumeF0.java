/*
 * Saved frame for DeviceRegistrar.findDevice that keeps name while suspended. On resume it records
 * the value, sets the sign bit of state and re-enters findDevice with a null argument.
 */
package app.notifications;

import continuation.ContinuationImpl;

public final class ResumeF0 extends ContinuationImpl {
    public String name;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeF0(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.findDevice(null, this);
    }
}
