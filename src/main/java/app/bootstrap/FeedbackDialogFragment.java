/*
 * Shows a dialog with a text view and a button, each wired to a FeedbackClickListener, and records
 * one analytics view event when its view is created. Its dependencies sit in synchronized lazies
 * and are resolved on first use. The view event combines the current identity's type and the
 * current region id. The binding is stored in onCreateView and cleared in onDestroyView, and every
 * reader goes through getBinding. In onStart the dialog window is resized to full width.
 */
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
import databinding.FragmentInAppReviewFeedbackBinding;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.EventRecorder;
import analytics.ViewName;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FeedbackDialogFragment extends CoroutineFragment {
    public static final FeedbackDialogFragmentCompanion Companion = new FeedbackDialogFragmentCompanion();
    public FragmentInAppReviewFeedbackBinding binding;

    public final Object analytics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorGetter(this, 0));

    /**
     * Lazy whose value is used as an EventRecorder to send the view event.
     */
    public final Object eventPublisher;

    /**
     * Lazy whose value is used as an IdentityResolver; its identity LiveData supplies the identity
     * type for the event.
     */
    public final Object identityViewModel;

    /**
     * Lazy whose value is used as a RegionProvider; it supplies the region id for the event.
     */
    public final Object accountManager;

    /**
     * Each getter gets this fragment and its own index. The synchronized mode means the first
     * getValue, from any thread, resolves the value once and caches it.
     */
    public FeedbackDialogFragment() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.eventPublisher = LazyKt.lazy(lazyThreadSafetyMode, new ServiceLocatorGetter(this, 1));
        this.identityViewModel = LazyKt.lazy(lazyThreadSafetyMode, new ServiceLocatorGetter(this, 2));
        this.accountManager = LazyKt.lazy(lazyThreadSafetyMode, new ServiceLocatorGetter(this, 3));
    }

    // Outside the view lifecycle a fresh, unattached binding is inflated instead.
    public final FragmentInAppReviewFeedbackBinding getBinding() {
        FragmentInAppReviewFeedbackBinding feedbackBinding = this.binding;
        if (feedbackBinding != null) {
            return feedbackBinding;
        }
        // This binding is not stored, so each call made outside the view lifecycle inflates a new
        // one.
        return FragmentInAppReviewFeedbackBinding.inflate(LayoutInflater.from(requireContext()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout;
        // The binding is stored before getBinding runs, so the root returned to the framework
        // belongs to the kept binding and not to a detached copy.
        this.binding = FragmentInAppReviewFeedbackBinding.inflate(LayoutInflater.from(getContext()));
        constraintLayout = (ConstraintLayout) getBinding().root;
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once cleared, getBinding no longer returns the destroyed view's binding and falls back
        // to inflating a detached one.
        this.binding = null;
    }

    // Stretches the dialog window to the full width.
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // If there is no dialog or no window, nothing is resized.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) getBinding().textView).setOnClickListener(new FeedbackClickListener(this, 0));
        ((Button) getBinding().button).setOnClickListener(new FeedbackClickListener(this, 1));
        // Listeners are attached first, then the view event is sent once for each view creation.
        EventRecorder eventRecorder = (EventRecorder) ((Lazy) this.eventPublisher).getValue();
        AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
        // The LiveData may not hold an identity yet; String.valueOf then turns the null type into
        // the text "null" and no exception is thrown.
        Identity identity = (Identity) ((IdentityManager) ((IdentityResolver) ((Lazy) this.identityViewModel).getValue())).getIdentityLiveData().getValue();
        ((AnalyticsManager) eventRecorder).trackEvent(AnalyticsEventFactory.buildSignInEvent$default(analyticsEventFactory, ViewName.VIEW_IN_APP_REVIEW_FEEDBACK, null, String.valueOf(identity != null ? identity.getType() : null), ((RegionManager) ((RegionProvider) ((Lazy) this.accountManager).getValue())).currentRegionOrDefault().getId(), null, 112));
    }
}
