/*
 * Continuation state for NotificationsViewModel.fetchStage, with a stage string kept across
 * suspension; on resume it keeps the result, sets label's top bit and re-enters fetchStage.
 */
package notifications3;

import coroutinesinternal.ContinuationImpl;

public final class StageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String stage;
    public final NotificationsViewModel owner;

    public StageContinuation(NotificationsViewModel notificationsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = notificationsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        Object j = this.owner.fetchStage(null, this);
        return j;
    }
}
