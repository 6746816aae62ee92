/*
 * Makes a stretch of text an undo link for one notification. It is drawn underlined, in a resource
 * color when the screen has a context; a tap sends a metrics event and then sets this notification
 * on the screen view model's undo value.
 */
package notifications;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.notifications.model.Notification;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterSupport;

/**
 * Clickable span of text that allows for undo notification. (analytic: pn_undo_notification_t)
 */
public final class UndoNotificationSpan extends ClickableSpan {

    public final NotificationsCenterScreen screen;
    public final Notification notification;

    public UndoNotificationSpan(
            final NotificationsCenterScreen screen,
            final Notification notification
    ) {
        super();
        this.screen = screen;
        this.notification = notification;
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        // With no context, the color set by super.updateDrawState is kept.
        Context context = screen.getContext();
        if (context != null) {
            textPaint.setColor(context.getColor(2131099826));
        }
    }

    @Override
    public final void onClick(final View widget) {
        MiscUtils.sendEvent("pn_undo_notification_t", 0, null, 6, NotificationsCenterSupport.getMetricsListener(screen));
        // Each tap sets the same notification again, so repeated taps repeat both the event and
        // the update.
        NotificationsCenterSupport.getViewModel(screen).getUndoNotification().setValue(notification);
    }

}
