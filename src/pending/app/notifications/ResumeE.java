/*
 * Saved frame for DeviceRegistrar.deleteDevice that keeps its callback across a pause. On resume
 * it stores the value, sets the sign bit of state and calls deleteDevice again with two nulls and
 * itself.
 */
package app.notifications;

import continuation.ContinuationImpl;

import functions.Function1;

public final class ResumeE extends ContinuationImpl {
    public Function1 callback;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeE(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.deleteDevice(null, null, this);
    }
}
