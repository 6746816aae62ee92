package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/dialog_notifications_optin_tab_notifications.xml: the help text that links to the push notifications guide, and the Yes and No buttons. */
public final class DialogNotificationsOptinTabNotificationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView content;
    public final Button buttonNo;
    public final Button buttonYes;

    private DialogNotificationsOptinTabNotificationsBinding(LinearLayout rootView, TextView content, Button buttonNo, Button buttonYes) {
        this.rootView = rootView;
        this.content = content;
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNotificationsOptinTabNotificationsBinding bind(View rootView) {
        int[] ids = {R.id.content, R.id.button_no, R.id.button_yes};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogNotificationsOptinTabNotificationsBinding((LinearLayout) rootView, (TextView) views[0], (Button) views[1], (Button) views[2]);
    }
}
