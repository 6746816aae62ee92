package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/drawer_main_menu.xml (included in activity_main as mainMenu). */
public final class DrawerMainMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView settingsButton;

    private DrawerMainMenuBinding(LinearLayout rootView, TextView settingsButton) {
        this.rootView = rootView;
        this.settingsButton = settingsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DrawerMainMenuBinding bind(View rootView) {
        return new DrawerMainMenuBinding((LinearLayout) rootView, rootView.findViewById(R.id.drawerViewSettings));
    }
}
