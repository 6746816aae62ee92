/*
 * Saved frame for DeviceRegistrar.updatePreference, holding two Function1 values plus key, name
 * and value while suspended. On resume it stores the result, sets the sign bit of state and calls
 * updatePreference again with two nulls and itself.
 */
package app.notifications;

import continuation.ContinuationImpl;

import functions.Function1;

public final class ResumeI0 extends ContinuationImpl {
    public Function1 callback;
    public Function1 handler;
    public String key;
    public String name;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;
    public Object value;

    public ResumeI0(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.updatePreference(null, null, this);
    }
}
