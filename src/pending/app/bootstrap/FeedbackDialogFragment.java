package app.bootstrap;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics2.AnalyticsManager;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import app.ui2.CoroutineFragment;
import app.views.StatisticViewBinding;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.EventRecorder;
import analytics.ViewName;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

/**
 * Dialog that collects feedback after the user declines to rate; it is shown from the rating
 * prompt's negative choice.
 */
public final class FeedbackDialogFragment extends CoroutineFragment {
    public static final FeedbackDialogFragmentCompanion Companion = new FeedbackDialogFragmentCompanion();
    public StatisticViewBinding binding;

    /**
     * Each dependency is resolved lazily under synchronized mode, so the first access resolves it
     * once even across threads; the integer picks which dependency the provider returns.
     */
    public final Object analytics = is.a_2.c(is.h_2.SYNCHRONIZED, new FeedbackDependencyProvider(this, 0));

    public final Object eventPublisher;

    public final Object identityViewModel;

    public final Object accountManager;

    public FeedbackDialogFragment() {
        is.h_2 lazyThreadSafetyMode = is.h_2.SYNCHRONIZED;
        this.eventPublisher = is.a_2.c(lazyThreadSafetyMode, new FeedbackDependencyProvider(this, 1));
        this.identityViewModel = is.a_2.c(lazyThreadSafetyMode, new FeedbackDependencyProvider(this, 2));
        this.accountManager = is.a_2.c(lazyThreadSafetyMode, new FeedbackDependencyProvider(this, 3));
    }

    // Outside the view lifecycle a fresh, unattached binding is inflated instead.
    public final StatisticViewBinding getBinding() {
        StatisticViewBinding statisticViewBinding = this.binding;
        if (statisticViewBinding != null) {
            return statisticViewBinding;
        }
        // Inflated without a parent, so this binding is not the one on screen and listeners set on
        // it reach no visible view.
        StatisticViewBinding inflated = StatisticViewBinding.inflate(LayoutInflater.from(W()));
        return inflated;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout;
        // The binding must be stored before getBinding is called, or getBinding would inflate a
        // second, detached layout and return its root.
        this.binding = StatisticViewBinding.inflate(LayoutInflater.from(p()));
        constraintLayout = (ConstraintLayout) getBinding().root;
        return constraintLayout;
    }

    @Override
    public final void I() {
        super.I();
        this.binding = null;
    }

    // Stretches the dialog window to the full width.
    @Override
    public final void P() {
        super.P();
        Dialog dialog = this.d1_3;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) getBinding().textView).setOnClickListener(new FeedbackClickListener(this, 0));
        ((Button) getBinding().button).setOnClickListener(new FeedbackClickListener(this, 1));
        // Records a view event with the identity type and region. When no identity is loaded yet,
        // the type is recorded as the string "null".
        EventRecorder eventRecorder = (EventRecorder) ((is.g_2) this.eventPublisher).getValue();
        AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
        Identity identity = (Identity) ((IdentityManager) ((IdentityResolver) ((is.g_2) this.identityViewModel).getValue())).identityLiveData.d();
        ((AnalyticsManager) eventRecorder).trackEvent(AnalyticsEventFactory.buildSignInEvent(analyticsEventFactory, ViewName.VIEW_IN_APP_REVIEW_FEEDBACK, null, String.valueOf(identity != null ? identity.getType() : null), ((RegionManager) ((RegionProvider) ((is.g_2) this.accountManager).getValue())).currentRegionOrDefault().getId(), null, 112));
    }
}
