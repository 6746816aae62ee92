package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/drawer_settings.xml (included in activity_main as drawerSettings). */
public final class DrawerSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat biometricsSwitch;

    private DrawerSettingsBinding(LinearLayout rootView, SwitchCompat biometricsSwitch) {
        this.rootView = rootView;
        this.biometricsSwitch = biometricsSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DrawerSettingsBinding bind(View rootView) {
        return new DrawerSettingsBinding((LinearLayout) rootView, rootView.findViewById(R.id.biometrics_switch));
    }
}
