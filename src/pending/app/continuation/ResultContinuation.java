/*
 * Continuation object that carries the resume state of ServicesRepository.sendRequest and
 * re-enters it when resumed.
 */
package app.continuation;

import is.l;

import java.io.Serializable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend trampoline for {@link ServicesRepository#sendRequest}. */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ServicesRepository owner;

    public ResultContinuation(ServicesRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        // The first argument is passed as null on resumption; the sign bit set on label just
        // before marks the call as a resume.
        Serializable obj = owner.sendRequest(null, this);
        // A suspension marker is passed back unchanged; any other result is wrapped in l.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new l(obj);
    }
}
