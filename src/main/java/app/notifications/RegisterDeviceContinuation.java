/*
 * Saved frame of DeviceRegistrar.registerDevice while that function is suspended, holding its
 * locals in the public fields between pauses. When the awaited call finishes, invokeSuspend stores
 * the resume value in result, sets the sign bit of state, and calls registerDevice again with a
 * null first argument and this frame.
 */
package app.notifications;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class RegisterDeviceContinuation extends ContinuationImpl {
    public int attempt;
    public Function1 callback;
    public int count;
    public String deviceName;
    public int elapsed;
    public int flags;
    public String identityId;
    public int index;
    public kotlinx.serialization.json.JsonObject json;
    public int limit;
    public String message;
    public int offset;
    public int phase;
    public String requestBody;
    public Object result;
    public int retryCount;
    public String secret;
    public int startTime;
    public int state;
    public int status;
    public int step;
    public int total;
    public String token;
    public final DeviceRegistrar registrar;

    public RegisterDeviceContinuation(DeviceRegistrar registrar, ContinuationImpl continuation) {
        super(continuation);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only bit 31, so the lower bits of state keep their value.
        this.state |= Integer.MIN_VALUE;
        return this.registrar.registerDevice(null, this);
    }
}
