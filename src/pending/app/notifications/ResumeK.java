/*
 * Saved frame for DeviceRegistrar.showMessage, keeping a DispatchingFunction1 and a name while
 * suspended. On resume it records the value, sets the sign bit of state and re-enters showMessage
 * with three nulls and this frame.
 */
package app.notifications;

import app.composable.DispatchingFunction1;

import continuation.ContinuationImpl;

public final class ResumeK extends ContinuationImpl {
    public DispatchingFunction1 function;
    public String name;
    public Object result;
    public int state;
    public final DeviceRegistrar this$0;

    public ResumeK(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.showMessage(null, null, null, this);
    }
}
