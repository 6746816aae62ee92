/*
 * Saved frame for DeviceRegistrar.saveConfigs, keeping an ArrayMap of configs and a callback
 * across the pause. invokeSuspend records the resume value, sets the sign bit of state and
 * re-enters saveConfigs with two nulls and this frame.
 */
package app.notifications;

import android.util.ArrayMap;

import continuation.ContinuationImpl;

import functions.Function1;

public final class ResumeI extends ContinuationImpl {
    public Function1 callback;
    public ArrayMap configs;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeI(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.saveConfigs(null, null, this);
    }
}
