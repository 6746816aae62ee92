package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/dialog_region_selector_screen_configuration_create.xml. */
public final class DialogRegionSelectorScreenConfigurationCreateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button actionButton;
    public final TextView emptyView;
    public final RecyclerView listView;

    private DialogRegionSelectorScreenConfigurationCreateBinding(LinearLayout rootView, Button actionButton,
            TextView emptyView, RecyclerView listView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRegionSelectorScreenConfigurationCreateBinding bind(View rootView) {
        return new DialogRegionSelectorScreenConfigurationCreateBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.action_button), rootView.findViewById(R.id.empty_view),
                rootView.findViewById(R.id.list_view));
    }
}
