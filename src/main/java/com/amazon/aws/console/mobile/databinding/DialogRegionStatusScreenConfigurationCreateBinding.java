package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/dialog_region_status_screen_configuration_create.xml. */
public final class DialogRegionStatusScreenConfigurationCreateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button actionButton;
    public final TextView subtitleView;
    public final TextView titleView;

    private DialogRegionStatusScreenConfigurationCreateBinding(LinearLayout rootView, Button actionButton,
            TextView subtitleView, TextView titleView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRegionStatusScreenConfigurationCreateBinding bind(View rootView) {
        return new DialogRegionStatusScreenConfigurationCreateBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.action_button), rootView.findViewById(R.id.subtitle_view),
                rootView.findViewById(R.id.title_view));
    }
}
