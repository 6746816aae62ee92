/*
 * Carries resume state for NotificationsCenterScreen.fetchNotifications. Each invokeSuspend stores
 * the incoming result, sets the top bit of label while keeping its lower bits, and calls
 * fetchNotifications again with this same object.
 */
package notifications;

import com.amazon.aws.console.mobile.notifications.model.Notification;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;

public final class NotificationsCenterScreenContinuation extends os.c {

    public int label;

    public Notification notification;

    public Exception exception;

    public Object result;

    public final NotificationsCenterScreen $screen;

    public NotificationsCenterScreenContinuation(NotificationsCenterScreen screen, os.c $completion) {
        super($completion);
        this.$screen = screen;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing 0x80000000 sets only the sign bit, so a label of 2 becomes 0x80000002 and the
        // lower bits survive.
        this.label |= 0x80000000;
        return NotificationsCenterScreen.fetchNotifications(this.$screen, null, this);
    }
}
