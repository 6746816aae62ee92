/*
 * Saved frame for NotificationsWorker.processNotifications rather than for the registrar.
 * invokeSuspend records the resume value, sets the sign bit of state and calls
 * processNotifications again with this frame as its only argument.
 */
package app.notifications;

import com.amazon.aws.console.mobile.notifications.NotificationsWorker;

import continuation.ContinuationImpl;

public final class ResumeWorker extends ContinuationImpl {
    public Object result;
    public int state;
    public final NotificationsWorker this$0;

    public ResumeWorker(NotificationsWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.processNotifications(this);
    }
}
