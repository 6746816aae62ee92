/*
 * Saved frame for DeviceRegistrar.registerIdentity. Its fields keep the identity, its id, the
 * device name, the token, the secret, a JSON value and several counters across pauses.
 * invokeSuspend stores the resume value in result, sets the sign bit of state and re-enters
 * registerIdentity with three nulls and this frame.
 */
package app.notifications;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import continuation.ContinuationImpl;

import functions.Function1;

public final class ResumeIdentity extends ContinuationImpl {
    public int attempt;
    public Function1 callback;
    public int count;
    public String deviceName;
    public int elapsed;
    public Identity identity;
    public String identityId;
    public int index;
    public kotlinx.serialization.json.c json;
    public int phase;
    public Object result;
    public int retry;
    public int retryCount;
    public String secret;
    public int startTime;
    public int state;
    public int status;
    public int step;
    public String token;
    public final DeviceRegistrar this$0;

    public ResumeIdentity(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only bit 31; the lower bits of state keep their value.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.registerIdentity(null, null, null, this);
    }
}
