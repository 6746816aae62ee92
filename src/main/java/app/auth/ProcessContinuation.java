/*
 * Keeps the suspended state of TokenAvailability.hasValue. On resume, invokeSuspend stores the
 * value it was given, sets the sign bit of label as a resume marker and calls hasValue again with
 * this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for the checkAvailability suspend function.
 */
public final class ProcessContinuation extends ContinuationImpl {
    /**
     * The TokenAvailability whose hasValue is called again on every resume.
     */
    public final TokenAvailability owner;
    public int label;
    public Object result;

    public ProcessContinuation(TokenAvailability availability, ContinuationImpl continuation) {
        super(continuation);
        this.owner = availability;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasValue(this);
    }
}
