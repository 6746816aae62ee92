package com.amazon.aws.console.mobile.app_messaging.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/fragment_app_messaging.xml: icon, title, subtitle, content text and the secondary button. */
public final class FragmentAppMessagingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView content;
    public final Button secondaryButton;

    private FragmentAppMessagingBinding(LinearLayout rootView, ImageView iconView, TextView titleView,
            TextView subtitleView, TextView content, Button secondaryButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.content = content;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAppMessagingBinding bind(View rootView) {
        int[] ids = {R.id.icon_view, R.id.title_view, R.id.subtitle_view, R.id.content, R.id.secondary_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentAppMessagingBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (Button) views[4]);
    }
}
