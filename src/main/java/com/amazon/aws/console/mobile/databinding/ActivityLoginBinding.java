package com.amazon.aws.console.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.amazon.aws.console.mobile.R;

/** View binding of layout/activity_login.xml (LoginActivity). */
public final class ActivityLoginBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final LinearLayout loginLayout;
    public final FrameLayout fragmentContainer;
    public final ProgressBar loadingProgress;

    private ActivityLoginBinding(CoordinatorLayout rootView, LinearLayout loginLayout,
            FrameLayout fragmentContainer, ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.loginLayout = loginLayout;
        this.fragmentContainer = fragmentContainer;
        this.loadingProgress = loadingProgress;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View rootView) {
        return new ActivityLoginBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.login_layout),
                rootView.findViewById(R.id.fragment_container), rootView.findViewById(R.id.loading_progress));
    }
}
