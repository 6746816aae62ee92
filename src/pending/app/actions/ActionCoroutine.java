/*
 * Packs thirteen small one-shot suspend actions into one coroutine class, with the action picked
 * by the kind number given at construction. Each instance carries a receiver and one argument.
 * create copies both into a fresh instance bound to a new continuation, and invoke calls create
 * and then runs invokeSuspend at once with Unit. invokeSuspend casts the two stored objects to the
 * types its kind expects and does its work without suspending: it posts to view models, builds
 * HTML dialogs, records an analytics metric, starts a request coroutine or updates an animated
 * value. Kind numbers must therefore agree between the constructor's caller, create and
 * invokeSuspend.
 */
package app.actions;

import androidx.lifecycle.i1_2;
import androidx.room.w0_2;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsEnableDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsPermissionDialog;
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;
import com.amazon.aws.console.mobile.ui.MainActivity;
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment;

import app.region.CallbackAdapter;

import analytics.AnalyticsLogger;
import analytics.MetricParameter;

import app.ui.actions.AnimatableVector;

import app.bootstrap.ConsoleActionViewModel;
import app.bootstrap.RequestMapper;

import app.util.FormatHelpers;

import concurrency.ActionLambda;
import concurrency.CoroutineLauncher;

import fragments.BaseFragment;

import app.actions3.ActionHandlerFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.navigation2.HtmlDialogFactory;
import navigation.MainActivityCompanion;
import app.navigation2.ServicePageListener;
import app.navigation2.ServicesFragment;

import notifications.NotificationsCenterCompanion;
import notifications.NotificationsCenterScreenHandler;
import notifications.NotificationsEmptyActions;

import notifications3.SessionViewModel;

import app.signin3.SignInViewModel;

import app.text2.StringPair;

import app.coroutines3.SuspendLambdaTask;

import app.analytics2.AnalyticsManager;

import app.config.AwsConsoleUrls;

import app.list.ApiRequest;
import app.list.ComponentTarget;

/**
 * Implements Function1 so that a launcher can start the action by passing only a continuation.
 */
public final class ActionCoroutine extends SuspendLambda implements Function1 {
    /**
     * Values 0 to 11 have their own branches, and any other value takes the default branch; create
     * itself rebuilds a default-branch instance with kind 12.
     */
    public final int kind;
    /**
     * Receiver of the action, whose runtime type depends on kind: a fragment, dialog, activity,
     * view model or animation holder, or for kind 8 a String prefix for a metric name.
     */
    public final Object this$0;
    /**
     * Argument of the action, cast per kind; kind 1 passes it uncast to clampToBounds, and for
     * kind 8 it holds the ServicesFragment.
     */
    public final Object $viewRequest;

    public ActionCoroutine(Object obj, Object obj2, Continuation continuation, int i) {
        // Arity 1 matches Function1, whose single parameter is the continuation.
        super(1, continuation);
        this.kind = i;
        this.this$0 = obj;
        this.$viewRequest = obj2;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ActionCoroutine((ResourceExplorerTabFragment) this.this$0, (OpenUrlAction) this.$viewRequest, continuation, 0);
            case 1:
                return new ActionCoroutine((AnimatableVector) this.this$0, this.$viewRequest, continuation, 1);
            case 2:
                return new ActionCoroutine((NotificationsCenterEmptyScreen) this.this$0, (String) this.$viewRequest, continuation, 2);
            case 3:
                return new ActionCoroutine((NotificationsCenterScreen) this.this$0, (String) this.$viewRequest, continuation, 3);
            case 4:
                return new ActionCoroutine((NotificationsEnableDialog) this.this$0, (androidx.fragment.app.a_2) this.$viewRequest, continuation, 4);
            case 5:
                return new ActionCoroutine((NotificationsOptInDialog) this.this$0, (androidx.fragment.app.a_2) this.$viewRequest, continuation, 5);
            case 6:
                return new ActionCoroutine((NotificationsPermissionDialog) this.this$0, (androidx.fragment.app.a_2) this.$viewRequest, continuation, 6);
            case 7:
                return new ActionCoroutine((MainActivity) this.this$0, (Identity) this.$viewRequest, continuation, 7);
            case 8:
                return new ActionCoroutine((String) this.this$0, (ServicesFragment) this.$viewRequest, continuation, 8);
            case 9:
                return new ActionCoroutine((ServicesFragment) this.this$0, (ComponentTarget) this.$viewRequest, continuation, 9);
            case 10:
                return new ActionCoroutine((SignInViewModel) this.this$0, (Identity) this.$viewRequest, continuation, 10);
            case 11:
                return new ActionCoroutine((ActionHandlerFragment) this.this$0, (RequestHttpAction) this.$viewRequest, continuation, 11);
            default:
                return new ActionCoroutine((DashboardHomeScreen) this.this$0, (androidx.fragment.app.a_2) this.$viewRequest, continuation, 12);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.this$0;
        Object obj3 = this.$viewRequest;
        switch (this.kind) {
            // Kind 0 posts the OpenUrlAction, paired with null, to the fragment's lazily obtained
            // ConsoleActionViewModel.
            case 0:
                // Every branch starts by rethrowing when the coroutine was resumed with a failure
                // result, so no action runs after an error.
                ResultKt.throwOnFailure(obj);
                ((ConsoleActionViewModel) ((Lazy) ((ResourceExplorerTabFragment) obj2).consoleActionViewModel).getValue()).openUrlEvent.m(new Pair((OpenUrlAction) obj3, null));
                return Unit.INSTANCE;
            case 1: {
                ResultKt.throwOnFailure(obj);
                AnimatableVector animatableVector = (AnimatableVector) obj2;
                // Ends any running animation before the value is replaced.
                AnimatableVector.endAnimation(animatableVector);
                // Both holders below receive this clamped value, not the raw argument, so they
                // agree with each other.
                Object value = AnimatableVector.clampToBounds(animatableVector, obj3);
                animatableVector.state.valueHolder.setValue(value);
                animatableVector.pendingValue.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                NotificationsCenterEmptyScreen notificationsCenterEmptyScreen = (NotificationsCenterEmptyScreen) obj2;
                // Kind 2 observes notifications for the String argument, collects them within the
                // screen's scope and keeps the same source in notificationsSource.
                w0_2 notifications = ((SessionViewModel) ((Lazy) notificationsCenterEmptyScreen.sessionViewModel).getValue()).observeNotifications((String) obj3);
                NotificationsEmptyActions emptyActions = new NotificationsEmptyActions(notificationsCenterEmptyScreen, 3);
                BaseFragment.launchWithScope(notificationsCenterEmptyScreen, notifications, new CallbackAdapter(emptyActions, 1));
                notificationsCenterEmptyScreen.notificationsSource = notifications;
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                NotificationsCenterScreen notificationsCenterScreen = (NotificationsCenterScreen) obj2;
                NotificationsCenterCompanion companion = NotificationsCenterScreen.Companion;
                // Kind 3 collects the same way as kind 2, but it reaches the view model through
                // getSessionViewModel and stores nothing on the screen.
                w0_2 notifications = notificationsCenterScreen.getSessionViewModel().observeNotifications((String) obj3);
                NotificationsCenterScreenHandler screenHandler = new NotificationsCenterScreenHandler(notificationsCenterScreen, 7);
                BaseFragment.launchWithScope(notificationsCenterScreen, notifications, new CallbackAdapter(screenHandler, 2));
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                // Kinds 4, 5, 6 and the default share one pattern: build an HTML dialog from a
                // string resource passed through the screen's t call, call i0 with the
                // fragment-manager argument and the tag HTML_DIALOG, then hand titleState a URL
                // read from the lazily resolved AwsConsoleUrls.
                HTMLDialogFragment htmlDialog = HtmlDialogFactory.newInstance(HTMLDialogFragment.Companion, true, ((NotificationsEnableDialog) obj2).t(R.string.acma_full_name), 4);
                htmlDialog.i0((androidx.fragment.app.a_2) obj3, "HTML_DIALOG");
                // Only the URL field differs between kinds 4, 5 and 6: the home URL, the push
                // getting-started URL and the permission URL.
                String str = ((AwsConsoleUrls) ((Lazy) ((NotificationsEnableDialog) obj2).consoleUrls).getValue()).acmaHomeUrl;
                htmlDialog.titleState.i(str);
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                HTMLDialogFragment htmlDialog = HtmlDialogFactory.newInstance(HTMLDialogFragment.Companion, true, ((NotificationsOptInDialog) obj2).t(R.string.acma_full_name), 4);
                htmlDialog.i0((androidx.fragment.app.a_2) obj3, "HTML_DIALOG");
                String str2 = ((AwsConsoleUrls) ((Lazy) ((NotificationsOptInDialog) obj2).consoleUrls).getValue()).acmaPushGettingStartedUrl;
                htmlDialog.titleState.i(str2);
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                HTMLDialogFragment htmlDialog = HtmlDialogFactory.newInstance(HTMLDialogFragment.Companion, true, ((NotificationsPermissionDialog) obj2).t(R.string.acma_full_name), 4);
                htmlDialog.i0((androidx.fragment.app.a_2) obj3, "HTML_DIALOG");
                String str3 = ((AwsConsoleUrls) ((Lazy) ((NotificationsPermissionDialog) obj2).consoleUrls).getValue()).acmaPermissionUrl;
                htmlDialog.titleState.i(str3);
                return Unit.INSTANCE;
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                MainActivity mainActivity = (MainActivity) obj2;
                MainActivityCompanion mainActivityCompanion = MainActivity.Companion;
                // Kind 7 removes stored conversations for the identity, keyed by its ARN.
                mainActivity.getObnoDorViewModel().removeConversationsForIdentity(((Identity) obj3).getArn());
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                String prefix = (String) obj2;
                ServicesFragment servicesFragment = (ServicesFragment) obj3;
                // Kind 8 builds the name as prefix + service + "_" + resource before sanitizing;
                // for example, prefix "open_", service "ec2" and resource "instances" give
                // "open_ec2_instances".
                String sanitizeName = FormatHelpers.sanitizeName(prefix + servicesFragment.getServiceRequest().getService() + "_" + servicesFragment.getServiceRequest().getResource());
                AnalyticsLogger analyticsLogger = servicesFragment.getAnalyticsLogger();
                // The sanitized name goes in as both the first and third argument, with 1 between
                // them.
                MetricParameter metricParameter = new MetricParameter(sanitizeName, 1, sanitizeName);
                ((AnalyticsManager) analyticsLogger).recordMessage(metricParameter);
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                // Kind 9 stores the target's endpoint as the second value of the fragment's shared
                // StringPair before navigating.
                ServicesFragment servicesFragment2 = (ServicesFragment) obj2;
                ((StringPair) ((Lazy) servicesFragment2.resourceHolder).getValue()).setSecond(((ComponentTarget) obj3).getViewRequest().getEndpoint());
                ServicePageListener servicePageListener = servicesFragment2.handler;
                // With no listener attached, navigation is skipped but the endpoint is still
                // stored.
                if (servicePageListener != null) {
                    ServicePageRequest.Companion.getClass();
                    servicePageListener.openPage(RequestMapper.toServicePageRequest((ComponentTarget) obj3));
                }
                return Unit.INSTANCE;
            }
            // Kind 10 hands the identity to the sign-in view model's identityEvent.
            case 10:
                ResultKt.throwOnFailure(obj);
                ((SignInViewModel) obj2).identityEvent.m((Identity) obj3);
                return Unit.INSTANCE;
            case 11: {
                ResultKt.throwOnFailure(obj);
                // Kind 11 does not perform the request itself; it only launches a separate
                // coroutine, so this action returns without waiting for the request.
                ConsoleActionViewModel client = ((ActionHandlerFragment) obj2).getClient();
                ApiRequest apiRequest = ((RequestHttpAction) obj3).request;
                // These getClass calls only throw if the reference is null; they do not change the
                // result.
                client.getClass();
                apiRequest.getClass();
                // Exceptions from the launched task go to LoggingExceptionHandler kind 23, which
                // writes an error-level entry, and not to this coroutine.
                CoroutineLauncher.launch(i1_2.h(client), new LoggingExceptionHandler(ActionLambda.instance, 23), null, new SuspendLambdaTask(client, apiRequest, null, 29), 2);
                return Unit.INSTANCE;
            }
            // Default (kind 12 from create) follows the dialog pattern of kinds 4 to 6, using the
            // cost management string and a URL from accountInfoProvider resolved as
            // AwsConsoleUrls.
            default: {
                ResultKt.throwOnFailure(obj);
                HTMLDialogFragment htmlDialog = HtmlDialogFactory.newInstance(HTMLDialogFragment.Companion, true, ((DashboardHomeScreen) obj2).t(R.string.cost_management), 4);
                htmlDialog.i0((androidx.fragment.app.a_2) obj3, "HTML_DIALOG");
                String str4 = ((AwsConsoleUrls) ((Lazy) ((DashboardHomeScreen) obj2).accountInfoProvider).getValue()).costManagementUrl;
                htmlDialog.titleState.i(str4);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (kind) {
            case 0:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ActionCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
