package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/dialog_notifications_enable_tab_notifications.xml: title, caption, settings button and message. */
public final class DialogNotificationsEnableTabNotificationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final TextView captionView;
    public final Button actionButton;
    public final TextView messageView;

    private DialogNotificationsEnableTabNotificationsBinding(LinearLayout rootView, TextView titleView, TextView captionView,
            Button actionButton, TextView messageView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.captionView = captionView;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNotificationsEnableTabNotificationsBinding bind(View rootView) {
        int[] ids = {R.id.title_view, R.id.caption_view, R.id.action_button, R.id.message_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogNotificationsEnableTabNotificationsBinding((LinearLayout) rootView, (TextView) views[0],
                (TextView) views[1], (Button) views[2], (TextView) views[3]);
    }
}
