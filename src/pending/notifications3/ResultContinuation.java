/*
 * Continuation state for NotificationsViewModel.fetchResult: on resume it keeps the result, sets
 * the top bit of label to mark a resumption, and re-enters fetchResult with itself.
 */
package notifications3;

import coroutinesinternal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NotificationsViewModel owner;

    public ResultContinuation(NotificationsViewModel notificationsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = notificationsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        Object obj2 = this.owner.fetchResult(null, this);
        return obj2;
    }
}
