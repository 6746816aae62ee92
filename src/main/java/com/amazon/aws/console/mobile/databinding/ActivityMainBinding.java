package com.amazon.aws.console.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final View contentContainer;
    /** The drawer's settings menu; drawerSettings and settingsMenu are the same include. */
    public final DrawerSettingsBinding drawerSettings;
    public final DrawerSettingsBinding settingsMenu;
    public final DrawerMainMenuBinding mainMenu;
    public final BottomNavigationView bottomNavigation;
    public final TextView titleView;
    public final DrawerLayout drawerLayout;
    public final View sideMenu;

    private ActivityMainBinding(DrawerLayout rootView, View contentContainer, DrawerSettingsBinding settingsMenu,
            DrawerMainMenuBinding mainMenu, BottomNavigationView bottomNavigation, TextView titleView, View sideMenu) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.drawerSettings = settingsMenu;
        this.settingsMenu = settingsMenu;
        this.mainMenu = mainMenu;
        this.bottomNavigation = bottomNavigation;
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
                DrawerSettingsBinding.bind(rootView.findViewById(R.id.settingsMenu)),
                DrawerMainMenuBinding.bind(rootView.findViewById(R.id.mainMenu)),
                rootView.findViewById(R.id.bottomNavigationBar), rootView.findViewById(R.id.title_view),
                rootView.findViewById(R.id.sideMenu));
    }
}
