/*
 * Shows a rating prompt and records that it was displayed, once as a named counter event and once
 * as an analytics view event carrying the identity type and region id. The description view and
 * the title view get ReviewClickListener actions 0 and 1. These lead to the negative path, which
 * opens a feedback dialog, and the positive path, which starts the Play review. Five dependencies
 * are resolved lazily by ReviewDependencyProvider, and the listener reads them from this
 * fragment's fields. The binding lives from onCreateView to onDestroyView, and getBinding inflates
 * a detached copy outside that span.
 */
package app.bootstrap;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.analytics2.AnalyticsManager;
import app.bindings.MessageBinding;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import app.ui2.CoroutineFragment;
import app.util2.MiscUtils;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.EventRecorder;
import analytics.MetricsListener;
import analytics.ViewName;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class InAppRatingFragment extends CoroutineFragment {
    public static final InAppRatingFragmentCompanion Companion = new InAppRatingFragmentCompanion();
    public MessageBinding binding;

    /**
     * Resolved as a MetricsListener (provider index 0) and used for the named counter events.
     */
    public final Object analytics;

    /**
     * Resolved as a RatingPrompter (index 1); its activity is needed to launch the review flow.
     */
    public final Object reviewHelper;

    /**
     * Resolved as an EventRecorder (index 2) for view and tap events.
     */
    public final Object eventPublisher;

    /**
     * Resolved as an IdentityResolver (index 3); its LiveData gives the identity type.
     */
    public final Object identityViewModel;
    /**
     * Falls to the provider's default branch and resolves as a RegionProvider.
     */
    public final Object accountManager;

    /**
     * The indexes must match the switch in ReviewDependencyProvider. Any index above 3 resolves a
     * RegionProvider, so reordering these lines would hand the wrong type to the casts used
     * elsewhere.
     */
    public InAppRatingFragment() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.analytics = LazyKt.lazy(lazyThreadSafetyMode, new ReviewDependencyProvider(this, 0));
        this.reviewHelper = LazyKt.lazy(lazyThreadSafetyMode, new ReviewDependencyProvider(this, 1));
        this.eventPublisher = LazyKt.lazy(lazyThreadSafetyMode, new ReviewDependencyProvider(this, 2));
        this.identityViewModel = LazyKt.lazy(lazyThreadSafetyMode, new ReviewDependencyProvider(this, 3));
        this.accountManager = LazyKt.lazy(lazyThreadSafetyMode, new ReviewDependencyProvider(this, 4));
    }

    // Outside the view lifecycle a fresh, unattached binding is inflated instead.
    public final MessageBinding getBinding() {
        MessageBinding messageBinding = this.binding;
        if (messageBinding != null) {
            return messageBinding;
        }
        // This binding is not kept, so each call made outside the view lifecycle inflates a new
        // one.
        return MessageBinding.inflateRateUs(LayoutInflater.from(requireContext()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout;
        // The binding is stored before getBinding is called, so the returned root belongs to the
        // kept binding.
        this.binding = MessageBinding.inflateRateUs(LayoutInflater.from(getContext()));
        constraintLayout = getBinding().root;
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later getBinding calls do not touch the destroyed view and inflate a
        // detached layout.
        this.binding = null;
    }

    // Stretches the dialog window to the full width.
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT (-1) for the width and WRAP_CONTENT (-2) for the height.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Action 0 is the negative answer; any other action, here 1, is treated as the positive
        // answer.
        getBinding().descriptionView.setOnClickListener(new ReviewClickListener(this, 0));
        getBinding().titleView.setOnClickListener(new ReviewClickListener(this, 1));
        // The display counter is sent before the view event; both run on every view creation.
        MiscUtils.sendEvent("ui_n_ratingPopup", 1, null, 4, (MetricsListener) ((Lazy) this.analytics).getValue());
        EventRecorder eventRecorder = (EventRecorder) ((Lazy) this.eventPublisher).getValue();
        AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
        Identity identity = (Identity) ((IdentityManager) ((IdentityResolver) ((Lazy) this.identityViewModel).getValue())).getIdentityLiveData().getValue();
        ((AnalyticsManager) eventRecorder).trackEvent(AnalyticsEventFactory.buildSignInEvent$default(analyticsEventFactory, ViewName.VIEW_IN_APP_RATING, null, String.valueOf(identity != null ? identity.getType() : null), ((RegionManager) ((RegionProvider) ((Lazy) this.accountManager).getValue())).currentRegionOrDefault().getId(), null, 112));
    }
}
