/*
 * Saved frame for DeviceRegistrar.handleResult that keeps a ResultHandler while suspended.
 * Resuming records the value, sets the sign bit of state and re-enters handleResult with a null
 * argument and this frame.
 */
package app.notifications;

import app.auth.ResultHandler;

import continuation.ContinuationImpl;

public final class ResumeJ extends ContinuationImpl {
    public ResultHandler handler;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeJ(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handleResult(null, this);
    }
}
