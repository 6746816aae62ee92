/*
 * Shows a full-screen feedback dialog where the user types a message, picks a yes or no option and
 * may give an email address. Each service is looked up from Koin on first use and then reused.
 * onViewCreated records a view event, attaches the clear-text watcher and wires both buttons.
 * Submit validates the form in order and either launches an error dialog or shows progress,
 * disables the button and starts the submit coroutine. The binding and watcher live from
 * onCreateView until onDestroyView, which detaches the watcher and drops the binding.
 */
package feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricsListener;
import analytics.ViewName;

import app.analytics2.AnalyticsManager;
import app.bindings.FragmentFeedbackBinding;
import app.cookies.IdentityManager;
import app.cookies.IdentityResolver;
import app.region2.RegionManager;
import app.region2.RegionProvider;
import app.text2.StringPair;
import app.ui2.CoroutineFragment;
import app.util.KoinHolder;
import app.util2.MiscUtils;
import app.config.AwsConsoleUrls;
import acma.HttpRequests;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.core.util.PatternsCompat;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Feedback window
 */
public final class FeedbackFragment extends CoroutineFragment implements KoinComponent {

    /**
     * Each lazy field resolves its service once, under a lock, on the first getValue. The fields
     * are typed Object, and every use casts them to Lazy and then to a concrete type, so the bound
     * object must have that type or a ClassCastException follows.
     */
    public final Object regionLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> resolve(RegionProvider.class));
    public static final FeedbackFragmentCompanion Companion = new FeedbackFragmentCompanion();
    public final Object analyticsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> resolve(EventRecorder.class));
    public final Object identityLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> resolve(IdentityResolver.class));
    public final Object httpRequestsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> resolve(HttpRequests.class));
    public final Object metricsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> resolve(MetricsListener.class));
    public final Object consoleUrlsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> resolve(AwsConsoleUrls.class));
    /**
     * Its first value is set to this fragment's name at the end of onViewCreated.
     */
    public final Object loggerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> resolve(StringPair.class));
    /**
     * Set in onCreateView and cleared in onDestroyView; read it through getBinding, which never
     * returns null.
     */
    public FragmentFeedbackBinding binding;
    /**
     * Keeps the watcher attached in onViewCreated so that the same instance can be removed later;
     * it is null when none is attached.
     */
    public TextWatcher textWatcher;

    /**
     * The object resolved as IdentityResolver is cast to IdentityManager here.
     */
    public final IdentityManager getViewModel() {
        return (IdentityManager) ((Lazy) identityLazy).getValue();
    }

    // Falls back to a fresh, unattached binding when the view is not created.
    public final FragmentFeedbackBinding getBinding() {
        return binding != null ? binding : FragmentFeedbackBinding.inflate(LayoutInflater.from(requireContext()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFeedbackBinding.inflate(inflater);
        // getBinding returns the binding that was just stored, so the root of this layout becomes
        // the fragment's view.
        return getBinding().rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The watcher is removed from the stored binding while it still refers to the shown field.
        if (binding != null && textWatcher != null) {
            binding.textInputEditText.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
        // Clears the reference to the destroyed views, so later getBinding calls inflate a new
        // layout.
        binding = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after onDestroyView, which normally has already removed and cleared the watcher.
        if (textWatcher != null) {
            getBinding().textInputEditText.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog window to match its parent in width and height; this is
                // skipped when there is no dialog or window.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        EventRecorder analyticsManager = (EventRecorder) ((Lazy) this.analyticsLazy).getValue();
        // LiveData.getValue returns null when no value has been set, so the identity can be
        // missing.
        Identity identity = (Identity) ((IdentityManager) getViewModel()).getIdentityLiveData().getValue();
        // String.valueOf turns a missing identity into the text "null". Type and region are read
        // once and reused by the cancel tap event, so they reflect the state when the view was
        // created.
        String identityType = String.valueOf(identity != null ? identity.getType() : null);
        String regionId = ((RegionManager) ((Lazy) this.regionLazy).getValue()).currentRegionOrDefault().getId();
        ((AnalyticsManager) analyticsManager).trackEvent(AnalyticsEventFactory.buildSignInEvent$default(AnalyticsEvents.Companion, ViewName.VIEW_IN_APP_FEEDBACK, null, identityType, regionId, null, 112));

        FragmentFeedbackBinding binding = getBinding();
        // The watcher is stored in textWatcher in the same step, so the destroy callbacks remove
        // this exact instance.
        binding.textInputEditText
                .addTextChangedListener(textWatcher = new ClearTextWatcher());
        binding.buttonSubmit.setOnClickListener(v -> onSubmitClicked(binding));
        binding.buttonCancel.setOnClickListener(v -> {
            // The cancel metric is sent first, then the cancel tap is tracked.
            MiscUtils.sendEvent("ui_a_cancelFeedback", 0, null, 2, getMetricsService());
            getAnalyticsService().trackEvent(AnalyticsEventFactory.buildTapEvent$default(AnalyticsEvents.Companion, ElementName.CANCEL, FeatureArea.GENERAL, "In app feedback", null, null, null, identityType, regionId, null, 312));
            Activity hostActivity = getActivity();
            // The keyboard is hidden only while there is a host activity and a view, because the
            // input service comes from the activity and the window token comes from the view.
            if (hostActivity != null && getView() != null) {
                ((InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
            dismiss();
        });
        ((StringPair) ((Lazy) this.loggerLazy).getValue()).first = "FeedbackFragment";
    }

    public FeedbackFragment() {
        // The dialog style has to be set before the dialog is created, which is why it is set
        // here; 0 is DialogFragment's normal style, used with the full-screen theme.
        setStyle(0, R.style.FullscreenDialogTheme);
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getKoin();
    }

    private static Object resolve(Class<?> type) {
        // Every lazy field resolves through here, against the root scope of the holder's Koin
        // instance.
        return MiscUtils.resolveWithType(type, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
    }

    public final MetricsListener getMetricsService() {
        return (MetricsListener) ((Lazy) metricsLazy).getValue();
    }

    public final AnalyticsManager getAnalyticsService() {
        return (AnalyticsManager) ((Lazy) analyticsLazy).getValue();
    }

    public final RegionManager getSessionService() {
        return (RegionManager) ((Lazy) regionLazy).getValue();
    }

    public final HttpRequests getRequests() {
        return (HttpRequests) ((Lazy) httpRequestsLazy).getValue();
    }

    public final AwsConsoleUrls getConsoleUrls() {
        return (AwsConsoleUrls) ((Lazy) consoleUrlsLazy).getValue();
    }

    private void launch(kotlin.jvm.functions.Function2 block) {
        // Runs the block in this fragment's coroutine scope with no extra context; the default
        // start schedules it at once.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * Submit: checks run in order: empty message, then no option chosen, then a bad email; only
     * the first failure shows its dialog.
     */
    private void onSubmitClicked(FragmentFeedbackBinding formBinding) {
        FeedbackFragment feedbackFragment = this;
        // String.valueOf guards against a null Editable; blank means empty or whitespace only.
        if (StringsKt.isBlank(String.valueOf(feedbackFragment.getBinding().textInputEditText.getText()))) {
            // Each failed check launches the error-dialog coroutine with its own integer argument:
            // 1 here, 3 when no option is chosen, 5 for a bad email.
            launch((scope, continuation) -> new FeedbackErrorDialogCoroutine(feedbackFragment, 1).run((kotlin.coroutines.Continuation) continuation));
        } else if (!feedbackFragment.getBinding().yesOption.isChecked() && !feedbackFragment.getBinding().noOption.isChecked()) {
            launch((scope, continuation) -> new FeedbackErrorDialogCoroutine(feedbackFragment, 3).run((kotlin.coroutines.Continuation) continuation));
        } else {
            // The address is trimmed first, so an entry of only spaces counts as empty and skips
            // validation.
            String email = StringsKt.trim((CharSequence) String.valueOf(feedbackFragment.getBinding().emailInputEditText.getText())).toString();
            // An empty address is accepted; otherwise it has to match the pattern.
            boolean invalidEmail;
            if (email.length() != 0) {
                try {
                    invalidEmail = !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches();
                } catch (Exception exception) {
                    // If matching throws, the error is logged and the address is treated as valid,
                    // so submission goes on.
                    exception.getLocalizedMessage();
                    app.logging.LogFacade.error(new Object[0]);
                    invalidEmail = false;
                }
            } else {
                invalidEmail = false;
            }
            if (invalidEmail) {
                launch((scope, continuation) -> new FeedbackErrorDialogCoroutine(feedbackFragment, 5).run((kotlin.coroutines.Continuation) continuation));
            } else {
                // Progress is shown and submit is disabled before launching, so further taps
                // cannot start another submission.
                formBinding.progressBar.setVisibility(View.VISIBLE);
                formBinding.buttonSubmit.setEnabled(false);
                launch((scope, continuation) -> new FeedbackSubmitCoroutine(feedbackFragment, formBinding).submit((kotlin.coroutines.Continuation) continuation));
            }
        }
    }

    /** Sends the clear-text metric when the message field becomes blank. */
    private final class ClearTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // Fires on every edit that leaves the field blank. For example, typing a space into an
            // empty field sends the metric again.
            if (StringsKt.isBlank(String.valueOf(editable))) {
                MiscUtils.sendEvent("ui_a_clearText", 1, null, 4, (MetricsListener) ((Lazy) metricsLazy).getValue());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }
}
