/*
 * Keeps the suspended state of IdentityManager.applyIdentity, including the service, name, enabled
 * flag and count kept between suspension points. On resume it marks label's sign bit and calls
 * applyIdentity with null identity, null session and false.
 */
package app.cookies;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for the applyIdentity suspend overload.
 */
public final class ApplyIdentityContinuation extends ContinuationImpl {
    public IdentityManager service;
    public final IdentityManager owner;
    public String name;
    public Object result;
    /**
     * Its sign bit is set on resume and serves as the marker.
     */
    public int label;
    public boolean enabled;
    public int count;

    public ApplyIdentityContinuation(IdentityManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyIdentity(null, null, false, this);
    }
}
