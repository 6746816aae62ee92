package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.SearchBarView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_cloudwatch_alarms.xml (the alarm list: filter bar, count subtitle,
 * alarms list, message text, action button).
 */
public final class FragmentCloudwatchAlarmsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final SearchBarView filterBar;
    public final ComposeView subtitleView;
    public final RecyclerView alarmsRecyclerView;
    public final TextView messageText;

    private FragmentCloudwatchAlarmsBinding(ConstraintLayout rootView, MaterialButton actionButton, SearchBarView filterBar,
            ComposeView subtitleView, RecyclerView alarmsRecyclerView, TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.filterBar = filterBar;
        this.subtitleView = subtitleView;
        this.alarmsRecyclerView = alarmsRecyclerView;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCloudwatchAlarmsBinding bind(View rootView) {
        int id = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.filterBar;
            SearchBarView filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar != null) {
                id = R.id.subtitleView;
                ComposeView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = R.id.alarmsRecyclerView;
                    RecyclerView alarmsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (alarmsRecyclerView != null) {
                        id = R.id.messageText;
                        TextView messageText = ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            return new FragmentCloudwatchAlarmsBinding((ConstraintLayout) rootView, actionButton, filterBar,
                                    subtitleView, alarmsRecyclerView, messageText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
