package com.amazon.aws.console.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View contentContainer;
    public final DrawerSettingsBinding drawerSettings;
    public final TextView titleView;

    private ActivityMainBinding(LinearLayout rootView, View contentContainer, DrawerSettingsBinding drawerSettings,
            TextView titleView) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.drawerSettings = drawerSettings;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.content_container),
                DrawerSettingsBinding.bind(rootView.findViewById(R.id.drawer_settings)),
                rootView.findViewById(R.id.title_view));
    }
}
