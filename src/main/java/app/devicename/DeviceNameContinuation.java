/*
 * Resumption state for DeviceNameRepository.getDeviceName: invokeSuspend stores the value it is
 * resumed with, ORs Integer.MIN_VALUE into label and passes this same object back to
 * getDeviceName.
 */
package app.devicename;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceNameContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceNameRepository owner;

    public DeviceNameContinuation(DeviceNameRepository owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int bitMask = Integer.MIN_VALUE;
        this.label |= bitMask;
        return this.owner.getDeviceName(this);
    }
}
