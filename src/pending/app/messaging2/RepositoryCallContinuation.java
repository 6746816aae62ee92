/*
 * Resume state for AppMessageViewModel.sendRequest. invokeSuspend saves the incoming value in
 * result, sets label's sign bit and re-enters sendRequest with null and this object as
 * continuation.
 */
package app.messaging2;

import app.continuations.SuspendContinuation;

public final class RepositoryCallContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final AppMessageViewModel repository;

    public RepositoryCallContinuation(AppMessageViewModel repository, SuspendContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendRequest(null, this);
    }
}
