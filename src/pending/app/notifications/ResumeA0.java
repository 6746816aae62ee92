/*
 * Saved frame for DeviceRegistrar.refreshDeviceSecret, keeping secret and callback across a pause.
 * On resume it records the value in result, sets the sign bit of state, and calls the static
 * refreshDeviceSecret with the registrar passed explicitly as the first argument.
 */
package app.notifications;

import continuation.ContinuationImpl;

import functions.Function1;

public final class ResumeA0 extends ContinuationImpl {
    public Function1 callback;
    public Object result;
    public String secret;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeA0(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return DeviceRegistrar.refreshDeviceSecret(this.this$0, null, this);
    }
}
