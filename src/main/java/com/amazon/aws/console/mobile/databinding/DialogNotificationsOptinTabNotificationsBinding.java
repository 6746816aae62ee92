package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/dialog_notifications_optin_tab_notifications.xml: the help text that links to the push notifications guide. */
public final class DialogNotificationsOptinTabNotificationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView content;

    private DialogNotificationsOptinTabNotificationsBinding(LinearLayout rootView, TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNotificationsOptinTabNotificationsBinding bind(View rootView) {
        TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        return new DialogNotificationsOptinTabNotificationsBinding((LinearLayout) rootView, content);
    }
}
