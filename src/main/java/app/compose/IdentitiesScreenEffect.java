/*
 * Callback bound to an IdentitiesScreen whose body is picked by a kind number, with each branch
 * reacting to one value pushed from the screen. Kinds 0 and 1 start identity verification for an
 * (Identity, Boolean) pair. Kind 2 flushes logs for a chosen identity. Kind 4 handles a new
 * identity type. Kinds 5 and 6 show an AppMessage as a dialog or a banner. Any kind from 7 upward,
 * or any negative kind, clears the first-launch flag. Kinds 0, 1, 2, 4, 5 and 6 do nothing when
 * their argument is null.
 */
package app.compose;

import androidx.lifecycle.ViewModelKt;

import com.amazon.aws.console.mobile.comms.model.AppMessage;
import com.amazon.aws.console.mobile.comms.model.AppMessageBanner;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen;

import analytics.EventRecorder;
import analytics.MetricParameter;

import app.analytics2.AnalyticsManager;
import app.config.AppConfiguration;
import app.coroutines4.CoroutineContexts;
import app.coroutines4.DispatcherContextProvider;
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType;
import app.signin3.SignInSdkViewModel;
import app.signin3.SignInViewModel;
import app.signin3.VerifyIdentityLauncher;
import app.ui3.SeverityParser;
import app.ui3.StatusType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import org.koin.java.KoinJavaComponent;
import com.amazon.aws.console.mobile.AppMessageDialogFragment;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType;
import com.amazon.aws.console.mobile.views.BannerView;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IdentitiesScreenEffect implements Function1 {
    public final int $kind;
    public final IdentitiesScreen screen;

    public IdentitiesScreenEffect(IdentitiesScreen identitiesScreen, int kind) {
        this.$kind = kind;
        this.screen = identitiesScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        DispatcherContextProvider dispatcherContextProvider = CoroutineContexts.ioContext;
        switch (this.$kind) {
            case 0:
                Pair pair = (Pair) obj;
                if (pair != null) {
                    SignInViewModel signInViewModel = this.screen.getNavigationViewModel();
                    Identity identity = (Identity) pair.getFirst();
                    String arn;
                    // When the flag is true, the identity's ARN is both saved and made pending.
                    // When it is false, the pending ARN becomes null and the saved ARN is left as
                    // it was.
                    if ((Boolean) pair.getSecond()) {
                        signInViewModel.setSavedArn(identity.getArn());
                        arn = identity.getArn();
                    } else {
                        arn = null;
                    }
                    // Set ahead of the launch, so the pending ARN is already in place before
                    // VerifyIdentityLauncher starts.
                    signInViewModel.setPendingArn(arn);
                    // Runs in the SignInViewModel's viewModelScope, so verification continues
                    // after this callback returns and is cancelled when that view model is
                    // cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(signInViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VerifyIdentityLauncher(signInViewModel, identity, 1).invoke(continuation));
                }
                return Unit.INSTANCE;
            case 1:
                Pair pair2 = (Pair) obj;
                if (pair2 != null) {
                    SignInViewModel signInViewModel2 = this.screen.getNavigationViewModel();
                    Identity identity2 = (Identity) pair2.getFirst();
                    String arn2;
                    if ((Boolean) pair2.getSecond()) {
                        signInViewModel2.setSavedArn(identity2.getArn());
                        arn2 = identity2.getArn();
                    } else {
                        arn2 = null;
                    }
                    signInViewModel2.setPendingArn(arn2);
                    // Identical to kind 0 except that VerifyIdentityLauncher receives 0 instead of
                    // 1.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(signInViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VerifyIdentityLauncher(signInViewModel2, identity2, 0).invoke(continuation));
                }
                return Unit.INSTANCE;
            case 2:
                Identity identity3 = (Identity) obj;
                if (identity3 != null) {
                    SignInViewModel signInViewModel3 = this.screen.getNavigationViewModel();
                    // For any non-null identity, buffered log output is flushed through LogFacade.
                    app.logging.LogFacade.INSTANCE.flush();
                    /* pending: app.actions.ActionCoroutine 10
                    zb_2.e(dispatcherContextProvider, null, null, new ActionCoroutine(signInViewModel3, identity3, null, 10), 2);
                    */
                }
                return Unit.INSTANCE;
            case 3:
                /* pending: app.biometrics.BiometricResult, IdentitiesScreen.dismissBiometric, SignInSdkViewModel.biometricResult
                BiometricResult biometricResult = (BiometricResult) obj;
                // The prompt is dismissed before the result is published, so observers never see
                // the result while the prompt is still shown.
                this.screen.dismissBiometric();
                SignInSdkViewModel sdkViewModel = (SignInSdkViewModel) ((g_2) this.screen.viewModelLazy).getValue();
                sdkViewModel.biometricResult.setValue(biometricResult);
                */
                return Unit.INSTANCE;
            case 4:
                IdentityType identityType = (IdentityType) obj;
                if (identityType != null) {
                    IdentitiesScreen identitiesScreen5 = this.screen;
                    // Loading is switched off as soon as a non-null type arrives, before the
                    // metric is recorded.
                    identitiesScreen5.getIdentityListViewModel().setLoading(false);
                    /* pending: androidx.room.s0_2 20
                    zb_2.e(dispatcherContextProvider, null, null, new s0_2(identitiesScreen5, identityType, null, 20), 2);
                    */
                    EventRecorder analytics = identitiesScreen5.getAnalyticsViewModel();
                    // The metric carries the type's enum position, not its name. Reordering
                    // IdentityType's constants would therefore change the recorded value.
                    int ordinal = identityType.ordinal();
                    // preferencesViewModel is read through Lazy.getValue, so the configuration is
                    // resolved on first access if it has not been resolved yet.
                    String installUuid = ((AppConfiguration) ((kotlin.Lazy) identitiesScreen5.preferencesViewModel).getValue()).getINSTALL_UUID();
                    MetricParameter trackEvent = new MetricParameter("a_a_add", ordinal, installUuid);
                    ((AnalyticsManager) analytics).recordMessage(trackEvent);
                }
                return Unit.INSTANCE;
            case 5:
                AppMessage appMessage = (AppMessage) obj;
                if (appMessage != null) {
                    // The message is turned into a JSON string with the Json instance from Koin,
                    // because the dialog's factory takes it in that form. The dialog is shown on
                    // the screen's child fragment manager under tag "d".
                    String encoded = ((Json) KoinJavaComponent.get(Json.class)).encodeToString((SerializationStrategy) AppMessage.Companion.serializer(), appMessage);
                    AppMessageDialogFragment.Companion.newInstance(encoded).show(this.screen.getChildFragmentManager(), "d");
                }
                return Unit.INSTANCE;
            case 6:
                AppMessage appMessage2 = (AppMessage) obj;
                if (appMessage2 != null) {
                    AppMessageBanner appMessageBanner = appMessage2.getBanner();
                    // A message without a banner is skipped entirely, including the analytics
                    // record below.
                    if (appMessageBanner != null) {
                        // The banner's type string is mapped to a KMPMessageBannerType through
                        // fromString before the launch captures it.
                        KMPMessageBannerType statusType = KMPMessageBannerType.Companion.fromString(appMessageBanner.getType());
                        String title = appMessageBanner.getTitle();
                        String message = appMessageBanner.getMessage();
                        u4.LoggingExceptionHandler loggingExceptionHandler = new u4.LoggingExceptionHandler(CoroutineExceptionHandler.Key, 18);
                        // The screen itself serves as the CoroutineScope for the banner launch,
                        // together with the logging handler built above.
                        IdentitiesScreen identitiesScreen7 = this.screen;
                        // CoroutineTask 19: the banner on the screen's activity
                        BuildersKt.launch(identitiesScreen7, loggingExceptionHandler, CoroutineStart.DEFAULT, (scope, continuation) -> { BannerView.INSTANCE.show(identitiesScreen7.requireActivity(), title, message, statusType); return Unit.INSTANCE; });
                        // Joins the parts with underscores, for example "msg_b_<id>_<version>".
                        String joined = String.join("_", "msg_b", appMessage2.getId(), String.valueOf(appMessage2.getVersion()));
                        // Recorded straight after the launch is scheduled, without waiting for the
                        // banner to appear.
                        EventRecorder analytics2 = identitiesScreen7.getAnalyticsViewModel();
                        MetricParameter trackEvent2 = new MetricParameter(joined, 0, 6, (String) null);
                        ((AnalyticsManager) analytics2).recordMessage(trackEvent2);
                    }
                }
                return Unit.INSTANCE;
            default:
                // obj must be a non-null Boolean, or unboxing throws. Either value of the flag
                // ends with firstLaunch set to false.
                if (((Boolean) obj).booleanValue()) {
                    this.screen.getNavigationViewModel().setFirstLaunch(false);
                /* pending: SignInSdkViewModel.isReady, app.actions2.SuspendStateMachine 7
                } else if (((SignInSdkViewModel) ((g_2) this.screen.viewModelLazy).getValue()).isReady() && this.screen.getSignInViewModel().isFirstLaunch) {
                    this.screen.getSignInViewModel().isFirstLaunch = false;
                    zb_2.e(this.screen, null, null, new SuspendStateMachine(this.screen, null, 7), 3);
                */
                } else {
                    this.screen.getNavigationViewModel().setFirstLaunch(false);
                }
                return Unit.INSTANCE;
        }
    }
}
