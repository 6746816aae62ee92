/*
 * Saved frame for DeviceRegistrar.requestToken that carries attempt and token across a pause.
 * Resuming stores the value, sets the top bit of state and calls requestToken again with this
 * frame.
 */
package app.notifications;

import continuation.ContinuationImpl;

public final class ResumeF extends ContinuationImpl {
    public int attempt;
    public Object result;
    public int state;
    public String token;
    public final DeviceRegistrar this$0;

    public ResumeF(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.requestToken(null, this);
    }
}
