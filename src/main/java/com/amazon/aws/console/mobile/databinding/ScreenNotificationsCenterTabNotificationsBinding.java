package com.amazon.aws.console.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.HeaderView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/screen_notifications_center_tab_notifications.xml: the inbox list, its search bar and opt-in banner. */
public final class ScreenNotificationsCenterTabNotificationsBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final HeaderView headerView;
    public final LinearLayout optInContainer;
    public final OptInBanner optInBanner;
    public final MaterialButton settingsButton;
    public final ComposeView searchBar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    private ScreenNotificationsCenterTabNotificationsBinding(SwipeRefreshLayout rootView, HeaderView headerView, LinearLayout optInContainer, OptInBanner optInBanner, MaterialButton settingsButton, ComposeView searchBar, RecyclerView recyclerView, TextView emptyText) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.optInContainer = optInContainer;
        this.optInBanner = optInBanner;
        this.settingsButton = settingsButton;
        this.searchBar = searchBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ScreenNotificationsCenterTabNotificationsBinding bind(View rootView) {
        int id = R.id.header_view;
        missingId: {
            HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;
            id = R.id.opt_in_container;
            LinearLayout optInContainer = ViewBindings.findChildViewById(rootView, id);
            if (optInContainer == null) break missingId;
            id = R.id.opt_in_banner;
            View optInBannerView = ViewBindings.findChildViewById(rootView, id);
            if (optInBannerView == null) break missingId;
            OptInBanner optInBanner = OptInBanner.bind(optInBannerView);
            id = R.id.settings_button;
            MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) break missingId;
            id = R.id.search_bar;
            ComposeView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;
            return new ScreenNotificationsCenterTabNotificationsBinding((SwipeRefreshLayout) rootView, headerView, optInContainer, optInBanner, settingsButton, searchBar, recyclerView, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The opt-in banner's buttons (@id/opt_in_banner): enable push, the opt-in screen, Kiro. */
    public static final class OptInBanner implements ViewBinding {
        private final LinearLayout rootView;
        public final MaterialButton primaryButton;
        public final MaterialButton secondaryButton;
        public final MaterialButton kiroButton;

        private OptInBanner(LinearLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton kiroButton) {
            this.rootView = rootView;
            this.primaryButton = primaryButton;
            this.secondaryButton = secondaryButton;
            this.kiroButton = kiroButton;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        public static OptInBanner bind(View rootView) {
            int id = R.id.primary_button;
            missingId: {
                MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton == null) break missingId;
                id = R.id.secondary_button;
                MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton == null) break missingId;
                id = R.id.kiro_button;
                MaterialButton kiroButton = ViewBindings.findChildViewById(rootView, id);
                if (kiroButton == null) break missingId;
                return new OptInBanner((LinearLayout) rootView, primaryButton, secondaryButton, kiroButton);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
