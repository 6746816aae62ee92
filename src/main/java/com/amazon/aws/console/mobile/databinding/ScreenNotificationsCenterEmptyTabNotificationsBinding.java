package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.HeaderView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/screen_notifications_center_empty_tab_notifications.xml: the empty inbox, its push reminder and buttons. */
public final class ScreenNotificationsCenterEmptyTabNotificationsBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final HeaderView header;
    public final LinearLayout pushReminder;
    public final ImageButton dismissButton;
    public final ImageView emptyStateImage;
    public final TextView emptyStateDescription;
    public final TextView emptyStateTitle;
    public final TextView emptyStateBody;
    public final MaterialButton enablePushButton;
    public final MaterialButton openSettingsButton;
    public final MaterialButton kiroButton;
    public final ProgressBar loadingView;

    private ScreenNotificationsCenterEmptyTabNotificationsBinding(SwipeRefreshLayout rootView, HeaderView header, LinearLayout pushReminder, ImageButton dismissButton, ImageView emptyStateImage, TextView emptyStateDescription, TextView emptyStateTitle, TextView emptyStateBody, MaterialButton enablePushButton, MaterialButton openSettingsButton, MaterialButton kiroButton, ProgressBar loadingView) {
        this.rootView = rootView;
        this.header = header;
        this.pushReminder = pushReminder;
        this.dismissButton = dismissButton;
        this.emptyStateImage = emptyStateImage;
        this.emptyStateDescription = emptyStateDescription;
        this.emptyStateTitle = emptyStateTitle;
        this.emptyStateBody = emptyStateBody;
        this.enablePushButton = enablePushButton;
        this.openSettingsButton = openSettingsButton;
        this.kiroButton = kiroButton;
        this.loadingView = loadingView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ScreenNotificationsCenterEmptyTabNotificationsBinding bind(View rootView) {
        int id = R.id.header;
        missingId: {
            HeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = R.id.push_reminder;
            LinearLayout pushReminder = ViewBindings.findChildViewById(rootView, id);
            if (pushReminder == null) break missingId;
            id = R.id.dismiss_button;
            ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) break missingId;
            id = R.id.empty_state_image;
            ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateImage == null) break missingId;
            id = R.id.empty_state_description;
            TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateDescription == null) break missingId;
            id = R.id.empty_state_title;
            TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTitle == null) break missingId;
            id = R.id.empty_state_body;
            TextView emptyStateBody = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateBody == null) break missingId;
            id = R.id.enable_push_button;
            MaterialButton enablePushButton = ViewBindings.findChildViewById(rootView, id);
            if (enablePushButton == null) break missingId;
            id = R.id.open_settings_button;
            MaterialButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (openSettingsButton == null) break missingId;
            id = R.id.kiro_button;
            MaterialButton kiroButton = ViewBindings.findChildViewById(rootView, id);
            if (kiroButton == null) break missingId;
            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) break missingId;
            return new ScreenNotificationsCenterEmptyTabNotificationsBinding((SwipeRefreshLayout) rootView, header, pushReminder, dismissButton, emptyStateImage, emptyStateDescription, emptyStateTitle, emptyStateBody, enablePushButton, openSettingsButton, kiroButton, loadingView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
