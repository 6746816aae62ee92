/*
 * Continuation object that carries the resume state of ServicesRepository.fetchServices and
 * re-enters it when resumed.
 */
package app.continuation;

import is.l;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend trampoline for {@link ServicesRepository#fetchServices}. */
public final class LayoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ServicesRepository owner;

    public LayoutContinuation(ServicesRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit of label marks this object as a resumed call when fetchServices
        // receives it again.
        label |= Integer.MIN_VALUE;
        Object obj = owner.fetchServices(this);
        // A suspension marker is passed back unchanged; any other result is wrapped in l.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new l(obj);
    }
}
