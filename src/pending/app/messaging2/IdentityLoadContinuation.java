/*
 * Resume state for AppMessageViewModel.loadAppMessages. invokeSuspend keeps the incoming value in
 * result, sets the sign bit of label and calls loadAppMessages with null and this object as the
 * continuation.
 */
package app.messaging2;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.continuations.SuspendContinuation;

public final class IdentityLoadContinuation extends SuspendContinuation {
    public int label;
    public Identity identity;
    public int savedIndex;
    public Object result;
    public final AppMessageViewModel repository;

    public IdentityLoadContinuation(AppMessageViewModel repository, SuspendContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing keeps the low bits: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadAppMessages(null, this);
    }
}
