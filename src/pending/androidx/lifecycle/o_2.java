/*
 * Packs thirty separate coroutine bodies into one suspend lambda, and the int state picks which
 * body runs. A caller builds an instance with a state and one or two captured values. create
 * copies that instance, binding the scope or navigation receiver where the body needs it, and
 * invoke runs create and then invokeSuspend with Unit. invokeSuspend switches on the same state to
 * run fragment, dialog, analytics, preference, permission, sign-in and blocking-call work. No body
 * ever suspends: the bodies either return their result at once or block the thread through
 * runBlocking.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.amazon.aws.console.mobile.R$id;
import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.model.AwsService;
import com.amazon.aws.console.mobile.miroza_aws.actions.Confirmation;
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionStatusDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.PushServicesUnavailableScreen;
import com.amazon.aws.console.mobile.ui.DeepLinkScreen;
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;
import com.amazon.aws.console.mobile.ui.MainActivity;
import com.aws.idntity.core.models.data.AWSSession;

import builtins.BackgroundLauncher;
import app.util.CoroutineUtils;
import builtins.JsonFactory;

import database.DatabaseTransactions;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.serialization.json.JsonElement$Companion;

import app.composable.DispatchingFunction1;
import app.composable.ScreenStateHolder;
import app.composable.ScreenState;
import app.composable.SheetController;
import app.composable.SheetValue;

/**
 * Both constructors fix state for the life of the instance, so an instance always runs the same
 * body. L$0 stays writable because create stores the receiver in it after construction.
 */
public final class o_2 extends lambdas.SuspendLambda implements functions.Function2 {
    /**
     * Holds the first captured value, such as a fragment, view model or exception. For states 2,
     * 3, 6, 11, 25 and 29 it instead holds the receiver that create was given.
     */
    public Object L$0;
    /**
     * Holds the second captured value, or the only one for states built with the single-value
     * constructor.
     */
    public final Object target;
    /**
     * Selects the branch in create, invoke and invokeSuspend. Values 0 to 28 have their own cases,
     * and any other value, in practice 29, falls to default.
     */
    public final int state;

    /**
     * Returns a new instance with the same state and captured values, bound to the given
     * continuation. The receiver obj is stored only where the body reads it from L$0; every other
     * state ignores obj.
     */
    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        o_2 suspendActionBlock;
        switch (this.state) {
            // States that capture two values pass L$0 and target back through the two-value
            // constructor and leave obj unused.
            case 0:
                suspendActionBlock = new o_2((m0) this.L$0, (app.observer.ObserverAdapter) this.target, continuation, 0);
                return suspendActionBlock;
            case 1:
                suspendActionBlock = new o_2((m0) this.L$0, (r0_2) this.target, continuation, 1);
                return suspendActionBlock;
            // Here the receiver is the coroutine scope, and invokeSuspend reads it from L$0 to
            // reach its context.
            case 2:
                o_2 suspendActionBlock1 = new o_2((z_2) this.target, continuation, 2);
                suspendActionBlock1.L$0 = obj;
                return suspendActionBlock1;
            case 3:
                suspendActionBlock = new o_2((app.dispatch.JobRelay) this.target, continuation, 3);
                suspendActionBlock.L$0 = obj;
                return suspendActionBlock;
            case 4:
                suspendActionBlock = new o_2((ConfigurationDetailsFragment) this.L$0, (FullModalAction) this.target, continuation, 4);
                return suspendActionBlock;
            case 5:
                suspendActionBlock = new o_2((ConfigurationDetailsFragment) this.L$0, (OpenUrlAction) this.target, continuation, 5);
                return suspendActionBlock;
            // State 6 has a constructor that hard-codes the state, so no index is passed.
            case 6:
                o_2 suspendActionBlock2 = new o_2((functions.Function2) this.target, continuation);
                suspendActionBlock2.L$0 = obj;
                return suspendActionBlock2;
            case 7:
                suspendActionBlock = new o_2((androidx.fragment.app.a_2) this.L$0, (ConfigurationCreateRegionStatusDialog) this.target, continuation, 7);
                return suspendActionBlock;
            case 8:
                suspendActionBlock = new o_2((app.pageload.ServicesViewModel) this.L$0, (composestate.MutableBooleanState) this.target, continuation, 8);
                return suspendActionBlock;
            case 9:
                suspendActionBlock = new o_2((app.identity.store.IdentityRepository) this.L$0, (String) this.target, continuation, 9);
                return suspendActionBlock;
            case 10:
                suspendActionBlock = new o_2((PushServicesUnavailableScreen) this.L$0, (androidx.fragment.app.a_2) this.target, continuation, 10);
                return suspendActionBlock;
            case 11:
                o_2 suspendActionBlock3 = new o_2((DeepLinkScreen) this.target, continuation, 11);
                suspendActionBlock3.L$0 = obj;
                return suspendActionBlock3;
            case 12:
                suspendActionBlock = new o_2((Exception) this.L$0, (MainActivity) this.target, continuation, 12);
                return suspendActionBlock;
            case 13:
                suspendActionBlock = new o_2((MainActivity) this.L$0, (app.navigation.NavigationConfiguration) this.target, continuation, 13);
                return suspendActionBlock;
            case 14:
                suspendActionBlock = new o_2((MainActivity) this.L$0, (androidx.fragment.app.a_2) this.target, continuation, 14);
                return suspendActionBlock;
            case 15:
                suspendActionBlock = new o_2((app.action.ChainedAction) this.L$0, (app.navigation2.ServicesFragment) this.target, continuation, 15);
                return suspendActionBlock;
            case 16:
                suspendActionBlock = new o_2((app.navigation2.AppUpdateHandler) this.L$0, (com.amazon.aws.console.mobile.updater.UpdateType) this.target, continuation, 16);
                return suspendActionBlock;
            case 17:
                suspendActionBlock = new o_2((app.misc.MultiInterfaceDelegate) this.L$0, (String) this.target, continuation, 17);
                return suspendActionBlock;
            case 18:
                suspendActionBlock = new o_2((Context) this.L$0, (permissions.ResultRequester) this.target, continuation, 18);
                return suspendActionBlock;
            case 19:
                suspendActionBlock = new o_2((ScreenStateHolder) this.L$0, (functions.Function1) this.target, continuation, 19);
                return suspendActionBlock;
            case 20:
                suspendActionBlock = new o_2((app.lorvolio.FileChooserClient) this.L$0, (callbacks.ManagedLauncher) this.target, continuation, 20);
                return suspendActionBlock;
            case 21:
                suspendActionBlock = new o_2((SheetController) this.L$0, (app.lorvolio.InputAwareWebView) this.target, continuation, 21);
                return suspendActionBlock;
            case 22:
                suspendActionBlock = new o_2((app.config.PrefStore) this.L$0, (String) this.target, continuation, 22);
                return suspendActionBlock;
            case 23:
                suspendActionBlock = new o_2((camera.CameraPermissionHandler) this.L$0, (composestate.MutableBooleanState) this.target, continuation, 23);
                return suspendActionBlock;
            case 24:
                suspendActionBlock = new o_2((Throwable) this.L$0, (belnolin.CoroutineJobBuilder) this.target, continuation, 24);
                return suspendActionBlock;
            case 25:
                o_2 suspendActionBlock4 = new o_2((app.cloudwatch.dashboard.CloudWatchDashboardViewModel) this.target, continuation, 25);
                suspendActionBlock4.L$0 = obj;
                return suspendActionBlock4;
            case 26:
                suspendActionBlock = new o_2((signin.SignInState) this.L$0, (AWSSession) this.target, continuation, 26);
                return suspendActionBlock;
            case 27:
                suspendActionBlock = new o_2((signin.SignInState) this.L$0, (Throwable) this.target, continuation, 27);
                return suspendActionBlock;
            case 28:
                suspendActionBlock = new o_2((app.bootstrap.ConsoleActionViewModel) this.L$0, (OpenUrlAction) this.target, continuation, 28);
                return suspendActionBlock;
            // Every state not listed above lands here and is rebuilt as state 29, so an
            // out-of-range state becomes the VoidAction body on its next run.
            default:
                o_2 suspendActionBlock5 = new o_2((functions.VoidAction) this.target, continuation, 29);
                suspendActionBlock5.L$0 = obj;
                return suspendActionBlock5;
        }
    }

    /**
     * Casts the first argument to the receiver type, builds a fresh instance through create and
     * runs it at once with Unit as the resumed value. Whatever the body returns becomes the call's
     * result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 1:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 2:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 3:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 4:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 5:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 6:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 7:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 8:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 9:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 10:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 11:
                return ((o_2) create((navigation.ActionDirections) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 12:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 13:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 14:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 15:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 16:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 17:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 18:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 19:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 20:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 21:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 22:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            // State 23 throws away the body's result and always returns Unit, so the null returned
            // when the camera launcher is missing does not reach the caller.
            case 23:
                ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
                return stdlib.Unit.INSTANCE;
            case 24:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 25:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 26:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 27:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            case 28:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
            default:
                return ((o_2) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(stdlib.Unit.INSTANCE);
        }
    }

    /**
     * Dispatches on state to the body. Each case first calls throwOnFailure, which rethrows if the
     * lambda was resumed with a failure, and then does its work without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object pageDeferred;
        // Shared return value for every body that produces no result.
        stdlib.Unit unitResult = stdlib.Unit.INSTANCE;
        switch (this.state) {
            case 0:
                // Calls f on the m0 held in L$0 with the ObserverAdapter target; nothing is
                // returned but Unit.
                stdlib.ResultUtils.throwOnFailure(obj);
                ((m0) this.L$0).f((app.observer.ObserverAdapter) this.target);
                return unitResult;
            case 1:
                // Calls j on the m0 held in L$0 with the r0_2 target.
                stdlib.ResultUtils.throwOnFailure(obj);
                ((m0) this.L$0).j((r0_2) this.target);
                return unitResult;
            case 2:
                stdlib.ResultUtils.throwOnFailure(obj);
                coroutines.CoroutineScope coroutineScope = (coroutines.CoroutineScope) this.L$0;
                z_2 unit = (z_2) this.target;
                w_2 contextHandle = unit.a;
                // Runs a(unit) on the w_2 only when field d of its g0_2 form compares at or above
                // INITIALIZED. Otherwise it cancels the whole context of the receiving scope and
                // calls nothing.
                if (((g0_2) contextHandle).d.compareTo(v_2.INITIALIZED) >= 0) {
                    contextHandle.a(unit);
                } else {
                    coroutines.CoroutineLauncher.cancelContext(coroutineScope.getCoroutineContext(), null);
                }
                return unitResult;
            case 3:
                stdlib.ResultUtils.throwOnFailure(obj);
                coroutines.CoroutineScope launchScope = (coroutines.CoroutineScope) this.L$0;
                app.dispatch.JobRelay jobRelay = (app.dispatch.JobRelay) this.target;
                // Takes the current job out of the slot and leaves it empty, so the new task is
                // handed the job it replaces.
                coroutines.Job previousJob = (coroutines.Job) jobRelay.activeJob.getAndSet(null);
                AtomicReference activeJob = jobRelay.activeJob;
                // The new job is launched before it is published in the slot. The loop below then
                // tries to install it only if the slot is still empty.
                coroutines.LaunchedJob launchedJob = coroutines.CoroutineLauncher.launchDefault(launchScope, null, null, new app.coroutines.SuspendTask(previousJob, jobRelay, null, 8), 3);
                // Retry only when the slot was cleared again between a failed swap and the re-read.
                while (true) {
                    if (activeJob.compareAndSet(null, launchedJob)) {
                        return Boolean.TRUE;
                    }
                    // A TRUE result means this launch now owns the slot. FALSE means another
                    // caller filled the slot between getAndSet and the swap. The loop runs again
                    // only while the slot reads null.
                    if (activeJob.get() != null) {
                        return Boolean.FALSE;
                    }
                }
            case 4:
                stdlib.ResultUtils.throwOnFailure(obj);
                ConfigurationDetailsFragment configurationDetailsFragment = (ConfigurationDetailsFragment) this.L$0;
                // Opens a transaction on the fragment's manager and removes any fragment already
                // tagged HTML_DIALOG, so at most one such dialog is shown.
                androidx.fragment.app.a1_2 fragmentManager = configurationDetailsFragment.o();
                androidx.fragment.app.a_2 transaction = app.closures.HashUtils.beginTransaction(fragmentManager, fragmentManager);
                androidx.fragment.app.c0 existingDialog = configurationDetailsFragment.o().E("HTML_DIALOG");
                if (existingDialog != null) {
                    transaction.j(existingDialog);
                }
                transaction.c(null);
                jsonformat.MirozaJson encoder = JsonFactory.create(new app.notifications.ui.ConfigurationActionHandler(4));
                kotlinx.serialization.json.b_2 jsonData = ((FullModalAction) this.target).getJsonData();
                jsonData.getClass();
                JsonElement$Companion jsonCompanion = kotlinx.serialization.json.b_2.Companion;
                serializers.SerializationStrategy jsonObject = jsonCompanion.serializer();
                ServicePageRequest.Companion.getClass();
                jsonformat.MirozaJson mirozaJson = ServicePageRequest.json;
                // Turns the action's JSON element into its string content and parses it back with
                // ServicePageRequest.json. The parsed tree is then encoded again with the encoder
                // built from ConfigurationActionHandler, so the dialog gets that encoder's output
                // format.
                String encodedJson = jsonformat.JsonElements.wrap(jsonData).content();
                mirozaJson.getClass();
                String dialogContent = encoder.encodeToString(jsonObject, mirozaJson.decodeFromString(jsonCompanion.serializer(), encodedJson));
                String title = ((FullModalAction) this.target).title;
                // Keeps the new dialog on the fragment before showing it under the HTML_DIALOG
                // tag. The content is then pushed through the stored field, and the null check
                // covers the field being cleared in between.
                HTMLDialogFragment newInstance = app.navigation2.HtmlDialogFactory.newInstance(title, false, true);
                configurationDetailsFragment.htmlDialog = newInstance;
                new Integer(newInstance.i0(transaction, "HTML_DIALOG"));
                HTMLDialogFragment hTMLDialogFragment = configurationDetailsFragment.htmlDialog;
                if (hTMLDialogFragment != null) {
                    hTMLDialogFragment.contentState.i(dialogContent);
                }
                return unitResult;
            case 5:
                stdlib.ResultUtils.throwOnFailure(obj);
                ConfigurationDetailsFragment detailsFragment = (ConfigurationDetailsFragment) this.L$0;
                // Resolves the lazy navigation view model and launches a web-link request in the
                // background. The request carries the edit_configuration title and the action's
                // URL.
                app.navigation.NavigationViewModel navigationViewModel = (app.navigation.NavigationViewModel) ((stdlib.Lazy) detailsFragment.navigatorHolder).getValue();
                app.navigation.WebLinkRequest webLinkRequest = new app.navigation.WebLinkRequest(detailsFragment.t(R$string.edit_configuration), ((OpenUrlAction) this.target).url, true);
                BackgroundLauncher.launch(new androidx.room.s0_2(navigationViewModel, webLinkRequest, null, 12));
                ((analytics.MetricsListener) ((stdlib.Lazy) detailsFragment.settingsHolder).getValue()).onMetric(new analytics.MetricParameter("pn_nc_t_detail_url", 0, 2, ((app.cookies.IdentityManager) ((app.cookies.IdentityResolver) ((stdlib.Lazy) detailsFragment.identityProviderHolder).getValue())).getDeviceIdentityArn()));
                return unitResult;
            case 6:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Reads the continuation interceptor from the receiver scope and uses it both as
                // the dispatcher for the launched block and as the context for runBlocking.
                continuations.CoroutineContextElement coroutineContextElement = ((coroutines.CoroutineScope) this.L$0).getCoroutineContext().get(continuations.ContinuationInterceptor.KEY);
                coroutineContextElement.getClass();
                coroutines.HttpResponse httpResponse = (coroutines.HttpResponse) coroutineContextElement;
                pageDeferred = httpResponse;
                coroutines.CompletableDeferred deferred = coroutines.CoroutineLauncher.completableDeferred();
                app.closures.ContinuationBlock continuationBlock = new app.closures.ContinuationBlock(deferred, (functions.Function2) this.target, null);
                // The block starts UNDISPATCHED, so it runs on this thread up to its first
                // suspension point. It may finish and complete the deferred before the loop below
                // is reached.
                coroutines.CoroutineLauncher.launch(coroutines.ScopeCoroutine.INSTANCE, httpResponse, coroutines.CoroutineStart.UNDISPATCHED, continuationBlock);
                // Waits on the deferred through runBlocking and returns its result on the first
                // pass that is not interrupted. An interrupt only restarts the wait.
                while (!deferred.isCompleted()) {
                    try {
                        // runBlocking can throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        pageDeferred = coroutines.CoroutineLauncher.runBlocking(httpResponse, new app.async.SuspendTaskLambda(deferred, null, 13));
                    } catch (InterruptedException unused) {
                        continue;
                    }
                    return pageDeferred;
                }
                // Reached only when the undispatched start already completed the deferred, so its
                // value is read directly without blocking.
                pageDeferred = deferred.getCompleted();
                return pageDeferred;
            case 7:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Shows a default HTML dialog on the given transaction under the HTML_DIALOG tag.
                // It then sets the dialog's title state to the enable-region URL from the lazily
                // resolved console URLs.
                HTMLDialogFragment regionDialog = app.navigation2.HtmlDialogFactory.newInstanceWithDefaults(HTMLDialogFragment.Companion, true, null, 6);
                regionDialog.i0((androidx.fragment.app.a_2) this.L$0, "HTML_DIALOG");
                regionDialog.titleState.i(((app.config.AwsConsoleUrls) ((stdlib.Lazy) ((ConfigurationCreateRegionStatusDialog) this.target).tracker).getValue()).enableRegionUrl);
                return unitResult;
            case 8:
                app.pageload.ServicesViewModel servicesViewModel = (app.pageload.ServicesViewModel) this.L$0;
                stdlib.ResultUtils.throwOnFailure(obj);
                // Sends the search-bar metric and the Services/Search analytics event only while
                // the boolean state is true. When it is false the body does nothing.
                if (((Boolean) ((composestate.MutableBooleanState) this.target).getValue()).booleanValue()) {
                    ((tracking.AnalyticsRecorder) servicesViewModel.getEventSender()).recordMessage(new analytics.MetricParameter("ui_srv_rt_t_searchbar", 0, 6, null));
                    String identityType = servicesViewModel.getIdentityType();
                    String accountId = servicesViewModel.getAccountId();
                    analytics.AnalyticsEvent searchEvent = analytics.AnalyticsEventFactory.build(analytics.AnalyticsEvents.Companion, analytics.ElementName.SERVICE_ACTION, analytics.FeatureArea.FUSE, "Services", "Search", null, null, identityType, accountId, null, 304);
                    ((tracking.AnalyticsRecorder) servicesViewModel.getEventSender()).trackEvent(searchEvent);
                }
                return unitResult;
            case 9:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Runs a blocking database transaction built from the identity key against the
                // DAO's database. The numeric result is returned boxed as an Integer.
                app.identity.store.IdentityDao identityDao = ((app.identity.store.IdentityRepository) this.L$0).identityDao;
                String identityKey = (String) this.target;
                return Integer.valueOf(((Number) DatabaseTransactions.performBlocking(identityDao.database, false, true, new handlers.StatementLambda(identityKey, 21))).intValue());
            case 10:
                stdlib.ResultUtils.throwOnFailure(obj);
                PushServicesUnavailableScreen pushServicesUnavailableScreen = (PushServicesUnavailableScreen) this.L$0;
                // Builds the dialog with the google_play_services string and shows it on the
                // captured transaction. Its title state then gets the Google Play services URL
                // from the lazily resolved config.
                HTMLDialogFragment playServicesDialog = app.navigation2.HtmlDialogFactory.newInstanceWithDefaults(HTMLDialogFragment.Companion, true, pushServicesUnavailableScreen.t(R$string.google_play_services), 4);
                playServicesDialog.i0((androidx.fragment.app.a_2) this.target, "HTML_DIALOG");
                playServicesDialog.titleState.i(((app.config.AwsConsoleUrls) ((stdlib.Lazy) pushServicesUnavailableScreen.titleLazy).getValue()).googlePlayServicesUrl);
                return unitResult;
            case 11:
                navigation.ActionDirections directions = (navigation.ActionDirections) this.L$0;
                stdlib.ResultUtils.throwOnFailure(obj);
                app.navigation.NavigationViewModel navigator = ((DeepLinkScreen) this.target).getNavigationViewModel();
                int actionId = directions.getActionId();
                // Navigates with the directions' action id and arguments. The options carry the
                // deepLinkScreen id and true.
                app.navigation.NavigationRequest navigationRequest = new app.navigation.NavigationRequest(app.navigation.NavigationAction.NAVIGATE, actionId, new app.navigation.NavOptions(R$id.deepLinkScreen, true), directions.getArguments(), 0, null, 32);
                navigator.navigate(navigationRequest);
                return unitResult;
            case 12:
                stdlib.ResultUtils.throwOnFailure(obj);
                Exception exc = (Exception) this.L$0;
                // Timeouts, which are InterruptedIOException subclasses, and failed host lookups
                // show the no-internet message. Every other exception shows the generic try-again
                // message. Both toasts use the long duration.
                if ((exc instanceof InterruptedIOException) || (exc instanceof UnknownHostException)) {
                    Toast.makeText((MainActivity) this.target, R$string.login_failed_no_internet, 1).show();
                } else {
                    Toast.makeText((MainActivity) this.target, R$string.please_try_again, 1).show();
                }
                return unitResult;
            case 13:
                // Hands the navigation configuration to the activity so it can update which views
                // are visible.
                stdlib.ResultUtils.throwOnFailure(obj);
                ((MainActivity) this.L$0).updateViewVisibility((app.navigation.NavigationConfiguration) this.target);
                return unitResult;
            case 14:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Same dialog flow as the push-services screen, but the title string and the Play
                // services URL come from the activity and its config.
                HTMLDialogFragment activityDialog = app.navigation2.HtmlDialogFactory.newInstanceWithDefaults(HTMLDialogFragment.Companion, true, ((MainActivity) this.L$0).getString(R$string.google_play_services), 4);
                activityDialog.i0((androidx.fragment.app.a_2) this.target, "HTML_DIALOG");
                activityDialog.titleState.i(((MainActivity) this.L$0).getAcmaConfig().googlePlayServicesUrl);
                return unitResult;
            case 15:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Label for the tapped action. It stays empty for unknown types and for tooltips
                // without a title, and an empty label skips all metrics below.
                String str2 = "";
                app.action.ChainedAction chainedAction = (app.action.ChainedAction) this.L$0;
                if (chainedAction != null) {
                    app.navigation2.ServicesFragment servicesFragment = (app.navigation2.ServicesFragment) this.target;
                    // The label's source depends on the action type. For collapse:action the type
                    // string itself becomes the label.
                    switch (chainedAction.getType()) {
                        case "collapse:action":
                            str2 = chainedAction.getType();
                            break;
                        case "content:copy":
                            str2 = ((CopyAction) chainedAction).content;
                            break;
                        case "fullmodal:present":
                            str2 = ((FullModalAction) chainedAction).title;
                            break;
                        case "modal:present":
                            str2 = ((ModalAction) chainedAction).style;
                            break;
                        case "open:url":
                            OpenUrlAction openUrlAction = (OpenUrlAction) chainedAction;
                            String url = openUrlAction.analyticsName;
                            if (url == null) {
                                url = openUrlAction.url;
                            }
                            str2 = url;
                            break;
                        // The label is the confirmation title, if any, followed by a space and the
                        // parameters joined by joinToString. For example, title Delete with
                        // parameters [a, b] gives a label that starts with "Delete ".
                        case "request:http":
                            RequestHttpAction requestHttpAction = (RequestHttpAction) chainedAction;
                            Confirmation confirmation = requestHttpAction.confirmation;
                            if (confirmation != null) {
                                String str3 = confirmation.title;
                                if (str3 != null) {
                                    str2 = str3;
                                }
                            }
                            List list = requestHttpAction.parameters;
                            str2 = str2 + " " + (list != null ? collections.CollectionUtils.joinToString(list, null, null, null, new app.navigation2.ComponentLambda(2), 31) : null);
                            break;
                        case "tooltip:present":
                            String str4 = ((TooltipAction) chainedAction).messageTitle;
                            if (str4 != null) {
                                str2 = str4;
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                    // The tap is tracked with the label whenever an action is present, even when
                    // the label is empty or filtered below.
                    servicesFragment.getLorvoLioViewModel().trackAction("ui_tap_action", str2);
                    // Per-service metrics need a label that is non-blank, not a URL and not the
                    // string actionSheet.
                    if (!strings.StringUtils.isBlank(str2) && !strings.IntParser.startsWith(str2, "https://", false) && !str2.equals("actionSheet")) {
                        app.list.FormState formState = (app.list.FormState) servicesFragment.getServiceRequest().getPage().d();
                        app.form.FormHeader header;
                        String subtitle;
                        // The service is found from the loaded page's header subtitle. With no
                        // page state, no header or no subtitle, the per-service metrics are
                        // skipped.
                        if (formState != null && (header = formState.getHeader()) != null) {
                            subtitle = header.getSubtitle();
                        } else {
                            subtitle = null;
                        }
                        if (subtitle != null) {
                            AwsService bySearchString = AwsService.Companion.bySearchString(subtitle);
                            // The metric name gets the service id appended. The value is the
                            // trimmed label with spaces turned into underscores.
                            servicesFragment.getMetricsTracker().onMetric(new analytics.MetricParameter("ui_ser_tap_act_" + bySearchString.getServiceId(), 1, strings.IntParser.replace(strings.StringUtils.trim(str2).toString(), " ", "_")));
                            Locale locale = Locale.ROOT;
                            String toLowerCase = str2.toLowerCase(locale);
                            toLowerCase.getClass();
                            // The short form is lower-cased, trimmed, underscored and cut to 16
                            // characters. For example, Reboot all instances becomes
                            // reboot_all_insta, and stop instance becomes stop_instance.
                            String shortAction = strings.StringUtils.take(16, strings.IntParser.replace(strings.StringUtils.trim(toLowerCase).toString(), " ", "_"));
                            servicesFragment.getMetricsTracker().onMetric(new analytics.MetricParameter("ui_tp_" + bySearchString.getServiceId() + "_" + shortAction, 0, 6, null));
                            analytics.EventRecorder analyticsLogger = servicesFragment.getAnalyticsLogger();
                            String pageName = servicesFragment.buildPageName();
                            String lowerCase = str2.toLowerCase(locale);
                            lowerCase.getClass();
                            Identity identity = (Identity) ((app.cookies.IdentityManager) servicesFragment.getIdentityViewModel()).identityLiveData.d();
                            // String.valueOf turns a missing identity into the text null, so the
                            // event always gets a string here.
                            String identityTypeName = String.valueOf(identity != null ? identity.getType() : null);
                            String regionId = ((app.region2.RegionManager) servicesFragment.getRegionState()).currentRegionOrDefault().getId();
                            String serviceName = servicesFragment.getServiceRequest().getService();
                            analytics.AnalyticsEvent tapEvent = analytics.AnalyticsEventFactory.build(analytics.AnalyticsEvents.Companion, analytics.ElementName.SERVICE_ACTION, analytics.FeatureArea.GENERAL, pageName, lowerCase, serviceName, null, identityTypeName, regionId, null, 288);
                            ((tracking.AnalyticsRecorder) analyticsLogger).trackEvent(tapEvent);
                        }
                    }
                }
                return unitResult;
            case 16:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Reports that an app update was cancelled, with the update type's request code as
                // the metric value, through the update state's lazily resolved analytics.
                app.bootstrap.ConsoleActionViewModel updateState = ((app.navigation2.AppUpdateHandler) this.L$0).getUpdateState();
                int requestCode = ((com.amazon.aws.console.mobile.updater.UpdateType) this.target).getRequestCode();
                analytics.EventRecorder eventRecorder = (analytics.EventRecorder) ((stdlib.Lazy) updateState.analyticsLazy).getValue();
                ((tracking.AnalyticsRecorder) eventRecorder).recordMessage(new analytics.MetricParameter("up_cancelled", requestCode, null));
                return unitResult;
            case 17:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Returns the stored string for the key, or null when the key is absent, so a
                // missing key and a stored null read the same.
                SharedPreferences sharedPreferences = (SharedPreferences) ((app.misc.MultiInterfaceDelegate) this.L$0).delegate;
                String str6 = (String) this.target;
                return !sharedPreferences.contains(str6) ? null : sharedPreferences.getString(str6, null);
            case 18:
                stdlib.ResultUtils.throwOnFailure(obj);
                Context context = (Context) this.L$0;
                // Only a HostActivity can supply the activity result registry. Any other context
                // ends in the IllegalStateException below.
                activity.HostActivity hostActivity = context instanceof activity.HostActivity ? (activity.HostActivity) context : null;
                if (hostActivity != null) {
                    permissions.ActivityResultRequester requester = (permissions.ActivityResultRequester) ((permissions.ResultRequester) this.target);
                    // Unregisters any launcher from an earlier activity so its registration under
                    // the same key does not stay behind.
                    results.ResultLauncher previousLauncher = (results.ResultLauncher) requester.launcherFlow.getValue();
                    if (previousLauncher != null) {
                        previousLauncher.unregister();
                    }
                    // Both slots are cleared first so the compareAndSet calls below, which expect
                    // null, succeed unless another writer fills a slot in between.
                    requester.activityFlow.setValue(null);
                    requester.launcherFlow.setValue(null);
                    // Registers a new launcher under the requester's key and stores it with the
                    // activity. A lifecycle observer built from the requester is then added to the
                    // activity.
                    requester.activityFlow.compareAndSet(null, hostActivity);
                    requester.launcherFlow.compareAndSet(null, hostActivity.getActivityResultRegistry().register(requester.registryKey, new androidx.fragment.app.v0(3), new com.google.firebase.messaging.f_2(14, requester, hostActivity)));
                    hostActivity.getLifecycle().a(new observers.LifecycleCallback(2, requester));
                    return unitResult;
                }
                throw new IllegalStateException(context + " context is not instance of ComponentActivity");
            case 19:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Calls the callback with the target value only while the swipe state is not
                // Settled, so a settled sheet reports nothing.
                if (((ScreenState) ((ScreenStateHolder) this.L$0).swipeState.currentValue.getValue()) != ScreenState.Settled) {
                    ((functions.Function1) this.target).invoke(((ScreenStateHolder) this.L$0).targetValue());
                }
                return unitResult;
            case 20:
                // Wraps the managed launcher in a dispatching function and stores it as the file
                // chooser's launcher, replacing any previous one.
                stdlib.ResultUtils.throwOnFailure(obj);
                ((app.lorvolio.FileChooserClient) this.L$0).fileChooserLauncher = new DispatchingFunction1(2, (callbacks.ManagedLauncher) this.target);
                return unitResult;
            case 21:
                stdlib.ResultUtils.throwOnFailure(obj);
                // A partly expanded sheet takes focus away from the web view and marks it
                // collapsed, and a fully expanded sheet marks it expanded. Any other sheet value
                // leaves the view as it is.
                if (((SheetController) this.L$0).currentValue() == SheetValue.PartiallyExpanded) {
                    ((app.lorvolio.InputAwareWebView) this.target).clearFocus();
                    ((app.lorvolio.InputAwareWebView) this.target).setBottomSheetExpanded(false);
                } else if (((SheetController) this.L$0).currentValue() == SheetValue.Expanded) {
                    ((app.lorvolio.InputAwareWebView) this.target).setBottomSheetExpanded(true);
                }
                return unitResult;
            case 22:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Saves the given name under user_defined_device_name in the store's preferences,
                // written asynchronously through apply.
                SharedPreferences sharedPreferences2 = ((app.config.PrefStore) this.L$0).prefs;
                String str7 = (String) this.target;
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.putString("user_defined_device_name", str7).apply();
                edit.apply();
                return unitResult;
            case 23:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Asks for the camera permission only while the state is false. A missing launcher
                // is logged and the body returns null, which invoke turns into Unit.
                if (!((Boolean) ((composestate.MutableBooleanState) this.target).getValue()).booleanValue()) {
                    results.ResultLauncher cameraLauncher = ((camera.CameraPermissionHandler) this.L$0).cameraLauncher;
                    if (cameraLauncher != null) {
                        cameraLauncher.launch("android.permission.CAMERA");
                    } else {
                        reporting.ErrorLog.log("ActivityResultLauncher cannot be null");
                        return null;
                    }
                }
                return unitResult;
            case 24:
                // Logs through the facade and then marks the job builder failed with the captured
                // throwable.
                stdlib.ResultUtils.throwOnFailure(obj);
                logging.LogFacade logFacade = logs.Logger2.FACADE;
                Objects.toString((Throwable) this.L$0);
                logFacade.getClass();
                logging.LogFacade.log(new Object[0]);
                ((belnolin.CoroutineJobBuilder) this.target).fail((Throwable) this.L$0);
                return unitResult;
            case 25:
                coroutines.CoroutineScope dashboardScope = (coroutines.CoroutineScope) this.L$0;
                stdlib.ResultUtils.throwOnFailure(obj);
                app.cloudwatch.dashboard.CloudWatchDashboardViewModel dashboardViewModel = (app.cloudwatch.dashboard.CloudWatchDashboardViewModel) this.target;
                // Fetches a federation token by blocking on the IO dispatcher through the lazily
                // resolved credentials provider.
                sso.endpoint.CredentialsProvider provider = (sso.endpoint.CredentialsProvider) ((stdlib.Lazy) dashboardViewModel.credentialsProvider).getValue();
                provider.getClass();
                credentials.FederationToken federationToken = (credentials.FederationToken) coroutines.CoroutineLauncher.runBlocking(schedulers.DefaultCoroutineContext.IO, new app.async.SuspendTaskLambda(provider, null, 18));
                String signedUrl = null;
                // The dashboard URL, built with buildUrl(false), is signed only when a token was
                // obtained. The body returns the signed URL, or null when either the token or the
                // signing result is missing.
                if (federationToken != null) {
                    String dashboardUrl = ((sso.endpoint.CredentialsProvider) ((stdlib.Lazy) dashboardViewModel.credentialsProvider).getValue()).signUrl(federationToken, ((app.cloudwatch.dashboard.DashboardState) dashboardViewModel.dashboardState.getValue()).buildUrl(false));
                    if (dashboardUrl != null) {
                        signedUrl = dashboardUrl;
                    }
                }
                return signedUrl;
            case 26:
                signin.SignInState signInState = (signin.SignInState) this.L$0;
                AWSSession aWSSession = (AWSSession) this.target;
                stdlib.ResultUtils.throwOnFailure(obj);
                // Walks the list returned by toList over the subscribers. Each one is sent the new
                // session, blocking until accepted, and then closed.
                Iterable subscriberSnapshot = collections.CollectionUtils.toList(signInState.subscribers);
                Iterator iterator = subscriberSnapshot.iterator();
                while (iterator.hasNext()) {
                    channels.SendChannel channel = (channels.ProducerScope) iterator.next();
                    CoroutineUtils.sendBlocking(channel, aWSSession);
                    channel.close(null);
                }
                return unitResult;
            case 27:
                signin.SignInState cancelledState = (signin.SignInState) this.L$0;
                Throwable th = (Throwable) this.target;
                stdlib.ResultUtils.throwOnFailure(obj);
                // Reuses the throwable when it is already a CancellationException. Otherwise it
                // wraps the throwable's message in a new one, so every subscriber is cancelled
                // with the same exception.
                CancellationException cancellationException = th instanceof CancellationException ? (CancellationException) th : null;
                if (cancellationException == null) {
                    cancellationException = new CancellationException(th.getMessage());
                }
                ArrayList subscribers = cancelledState.subscribers;
                int size = subscribers.size();
                for (int i = 0; i < size; i++) {
                    coroutines.CoroutineLauncher.cancelScope((channels.ProducerScope) subscribers.get(i), cancellationException);
                }
                return unitResult;
            case 28:
                // Opens the action's URL with an ACTION_VIEW intent started from the application
                // context, with the given flag value set on the intent.
                stdlib.ResultUtils.throwOnFailure(obj);
                ((app.bootstrap.ConsoleActionViewModel) this.L$0).getAppContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((OpenUrlAction) this.target).url)).setFlags(268435456));
                return unitResult;
            default:
                stdlib.ResultUtils.throwOnFailure(obj);
                // Runs the blocking action on this thread while tying it to the receiver scope's
                // job. An interrupt raised by cancellation is reported as a CancellationException.
                continuations.CoroutineContext coroutineContext = ((coroutines.CoroutineScope) this.L$0).getCoroutineContext();
                functions.VoidAction voidAction = (functions.VoidAction) this.target;
                try {
                    // The blocking body can throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    coroutines.InterruptibleThreadState threadState = new coroutines.InterruptibleThreadState();
                    // Registers the thread state as a completion handler on the scope's job so
                    // that cancelling the job can interrupt this thread. The handle is kept for
                    // later cleanup.
                    threadState.cancelHandle = coroutines.CoroutineLauncher.invokeOnCompletion(coroutines.CoroutineLauncher.getJob(coroutineContext), true, threadState);
                    AtomicIntegerFieldUpdater stateUpdater = coroutines.InterruptibleThreadState.STATE;
                    // Only a fresh (0) or already-finished (2, 3) state lets the block run; anything else is invalid.
                    while (true) {
                        int currentState = stateUpdater.get(threadState);
                        if (currentState != 0) {
                            if (currentState != 2 && currentState != 3) {
                                coroutines.InterruptibleThreadState.invalidState(currentState);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, currentState, 0)) {
                            continue;
                        }
                        try {
                            // The action's result is the body's result. clearInterrupt runs in
                            // finally, so interrupt state is handled on both normal and failing
                            // exits.
                            return voidAction.invoke();
                        } finally {
                            threadState.clearInterrupt();
                        }
                    }
                } catch (InterruptedException e) {
                    // Turns the interrupt into a CancellationException that keeps the
                    // InterruptedException as its cause.
                    CancellationException cancellation = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cancellation.initCause(e);
                    throw cancellation;
                }
        }
    }

    /**
     * Used by states that capture one value. L$0 starts null until create stores the receiver
     * there.
     */
    public o_2(Object obj, continuations.Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.state = stateIndex;
        this.target = obj;
    }

    /**
     * Used by states that capture two values, stored in order as L$0 and target.
     */
    public o_2(Object obj, Object obj2, continuations.Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.state = stateIndex;
        this.L$0 = obj;
        this.target = obj2;
    }

    /**
     * Dedicated to state 6, capturing the block that is later run through the completable
     * deferred.
     */
    public o_2(functions.Function2 function2, continuations.Continuation continuation) {
        super(2, continuation);
        this.state = 6;
        this.target = function2;
    }
}
