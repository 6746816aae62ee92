package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.LegacyRowView;

/** View binding of layout/drawer_settings.xml (included in activity_main as settingsMenu). */
public final class DrawerSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat biometricsSwitch;
    public final TextView settingsTitle;
    public final LegacyRowView themeRow;

    private DrawerSettingsBinding(LinearLayout rootView, SwitchCompat biometricsSwitch, TextView settingsTitle,
            LegacyRowView themeRow) {
        this.rootView = rootView;
        this.biometricsSwitch = biometricsSwitch;
        this.settingsTitle = settingsTitle;
        this.themeRow = themeRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DrawerSettingsBinding bind(View rootView) {
        return new DrawerSettingsBinding((LinearLayout) rootView, rootView.findViewById(R.id.switchBiometrics),
                rootView.findViewById(R.id.textViewSettings), rootView.findViewById(R.id.rowViewTheme));
    }
}
