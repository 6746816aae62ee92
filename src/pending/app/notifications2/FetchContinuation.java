/*
 * Keeps fetchNotifications' state across suspension. On resume it stores the result, sets label's
 * sign bit, then calls owner.fetchNotifications again with null arguments and itself, whose fields
 * carry the session, pending list and position.
 */
package app.notifications2;

import java.util.List;

import x7.r_2;

public final class FetchContinuation extends os.c {
    public int label;
    public r_2 session;
    public List pending;
    public int position;
    public Object result;
    public final NotificationRepository owner;

    public FetchContinuation(NotificationRepository owner, os.c completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchNotifications(null, null, this);
    }
}
