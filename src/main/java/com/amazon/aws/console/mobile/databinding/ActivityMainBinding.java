package com.amazon.aws.console.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final View contentContainer;
    public final DrawerSettingsBinding drawerSettings;
    public final TextView titleView;
    public final DrawerLayout drawerLayout;
    public final View sideMenu;

    private ActivityMainBinding(DrawerLayout rootView, View contentContainer, DrawerSettingsBinding drawerSettings,
            TextView titleView, View sideMenu) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.drawerSettings = drawerSettings;
        this.titleView = titleView;
        this.drawerLayout = rootView;
        this.sideMenu = sideMenu;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((DrawerLayout) rootView, rootView.findViewById(R.id.content_container),
                DrawerSettingsBinding.bind(rootView.findViewById(R.id.drawer_settings)),
                rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.sideMenu));
    }
}
