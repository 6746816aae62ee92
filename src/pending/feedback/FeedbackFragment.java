package feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.DependencyProvider;
import analytics.EventRecorder;
import analytics.ViewName;

import app.analytics2.AnalyticsManager;
import app.bindings.FeedbackBinding;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.devicename.DeviceNameTextWatcher;
import app.dialogs.DialogActionListener;
import app.region.ActionClickListener;
import app.region2.RegionManager;
import app.text2.StringPair;
import app.ui2.CoroutineFragment;
import app.util.KoinHolder;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;
import lazy.ResultUtils;

import koin.Koin;
import component.KoinComponent;

/**
 * Feedback window
 */
public final class FeedbackFragment extends CoroutineFragment implements KoinComponent {

    /**
     * All dependencies are created on first access under a lock and then reused; the numeric
     * argument picks which dependency each provider yields.
     */
    public final Object sessionLazy = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 25));
    public static final FeedbackFragmentCompanion Companion = new FeedbackFragmentCompanion();
    public final Object analyticsLazy = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 26));
    public final Object viewModelLazy = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 24));
    public final Object dialogLazy = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 21));
    public final Object contentLazy = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 20));
    public final Object accountLazy = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 22));
    public final Object loggerLazy = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 23));
    public FeedbackBinding binding;
    public DeviceNameTextWatcher textWatcher;

    /**
     * Callers elsewhere cast the result to IdentityManager to read identityLiveData.
     */
    public final IdentityResolver getViewModel() {
        return (IdentityResolver) ((Lazy) viewModelLazy).getValue();
    }

    // Falls back to a fresh, unattached binding when the view is not created.
    public final FeedbackBinding getBinding() {
        // A fresh binding here is unattached, so listeners set on it never reach the shown view.
        return binding != null ? binding : FeedbackBinding.inflate(LayoutInflater.from(requireContext()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before getBinding() so the returned root belongs to the stored binding, not a
        // throwaway one.
        binding = FeedbackBinding.inflate(inflater);
        return getBinding().root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held past its lifetime.
        binding = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after onDestroyView has nulled binding, so getBinding() inflates a new one and the
        // removal targets a view that never had the watcher.
        if (textWatcher != null) {
            getBinding().textInput.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The dialog is only present when shown as a dialog; the window is stretched to full
        // screen here because onStart runs after the window exists.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        EventRecorder analyticsManager = (EventRecorder) ((Lazy) this.analyticsLazy).getValue();
        Identity identity = (Identity) ((IdentityManager) getViewModel()).identityLiveData.getValue();
        // String.valueOf turns a missing identity or type into the text "null" rather than
        // failing.
        String identityType = String.valueOf(identity != null ? identity.getType() : null);
        String regionId = ((RegionManager) ((Lazy) this.sessionLazy).getValue()).currentRegionOrDefault().getId();
        ((AnalyticsManager) analyticsManager).trackEvent(AnalyticsEventFactory.buildSignInEvent(AnalyticsEvents.Companion, ViewName.VIEW_IN_APP_FEEDBACK, null, identityType, regionId, null, 112));

        // Read once so all listeners attach to the same binding instance.
        FeedbackBinding binding = getBinding();
        binding.textInput
                .addTextChangedListener(textWatcher = new DeviceNameTextWatcher(4, this));
        binding.submitButton.setOnClickListener(new ActionClickListener(5, this, binding));
        binding.closeButton.setOnClickListener(new DialogActionListener(16, this));
        ((StringPair) ((Lazy) this.loggerLazy).getValue()).first = "FeedbackFragment";
    }

    public FeedbackFragment() {
        // Style 0 keeps the normal dialog frame while the fullscreen theme fills the screen.
        setStyle(0, R.style.FullscreenDialogTheme);
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getKoin();
    }
}
