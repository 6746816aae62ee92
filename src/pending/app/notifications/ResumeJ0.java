/*
 * Saved frame for DeviceRegistrar.handleSupplier, holding a SwitchingSupplier across the pause.
 * invokeSuspend stores the resume value, sets the sign bit of state and calls handleSupplier again
 * with a null argument and this frame.
 */
package app.notifications;

import app.dispatch3.SwitchingSupplier;

import continuation.ContinuationImpl;

public final class ResumeJ0 extends ContinuationImpl {
    public Object result;
    public int state;
    public SwitchingSupplier supplier;
    public final DeviceRegistrar this$0;

    public ResumeJ0(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.handleSupplier(null, this);
    }
}
