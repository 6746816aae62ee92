/*
 * Resume state for AppMessageViewModel.dispatchMessage. When resumed, it saves the incoming value
 * in result, sets label's sign bit without touching its lower bits and re-enters dispatchMessage
 * with null and itself. result is stored before the call, so dispatchMessage can read it.
 */
package app.messaging2;

import com.amazon.aws.console.mobile.comms.model.AppMessage;

import app.continuations.SuspendContinuation;

public final class MessageLoadContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public AppMessage message;
    public AppMessage currentMessage;
    public AppMessage pendingMessage;
    public int savedIndex;
    public final AppMessageViewModel repository;

    public MessageLoadContinuation(AppMessageViewModel repository, SuspendContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.dispatchMessage(null, this);
    }
}
