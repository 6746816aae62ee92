/*
 * Resume state for AppMessageViewModel.shouldShowModal. invokeSuspend stores the incoming value,
 * sets the sign bit of label and calls shouldShowModal again with null and this object.
 */
package app.messaging2;

import app.continuations.SuspendContinuation;

public final class ModalCheckContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final AppMessageViewModel repository;

    public ModalCheckContinuation(AppMessageViewModel repository, SuspendContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.shouldShowModal(null, this);
    }
}
