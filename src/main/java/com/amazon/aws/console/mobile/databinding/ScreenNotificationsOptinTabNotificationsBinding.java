package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/screen_notifications_optin_tab_notifications.xml: the Compose content and the settings button. */
public final class ScreenNotificationsOptinTabNotificationsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ComposeView content;
    public final Button optInCtaButton;

    private ScreenNotificationsOptinTabNotificationsBinding(LinearLayout rootView, ComposeView content, Button optInCtaButton) {
        this.rootView = rootView;
        this.content = content;
        this.optInCtaButton = optInCtaButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScreenNotificationsOptinTabNotificationsBinding bind(View rootView) {
        int id = R.id.content;
        ComposeView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.opt_in_cta_button;
            Button optInCtaButton = ViewBindings.findChildViewById(rootView, id);
            if (optInCtaButton != null) {
                return new ScreenNotificationsOptinTabNotificationsBinding((LinearLayout) rootView, content, optInCtaButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
