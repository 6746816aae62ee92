/*
 * Runs one of MainActivity's short coroutine bodies, chosen by the action index, against the
 * activity captured at construction. invoke builds a fresh copy through create and runs
 * invokeSuspend directly, so the caller always gets Unit back. The bodies set navigation-drawer
 * menu visibility, show the legal-notices dialog, navigate, check for updates, record analytics
 * events and metrics, send UI events to the ConsoleActionViewModel, store the app version in
 * shared preferences, or mark the UI ready. Any throwable raised by a body is rethrown unchanged,
 * checked ones included.
 */
package app.navigation2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.BackPressSource;
import analytics.EventRecorder;
import analytics.MetricsListener;
import analytics.TrackedEvent;
import analytics.ViewName;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.analytics2.AnalyticsManager;
import app.bootstrap.ConsoleActionViewModel;
import app.cookies.IdentityManager;
import app.navigation.DeepLinkNavigator;
import app.notifications.DeviceRegistrar;
import app.region2.RegionManager;
import app.reporting.MetricsReporter;
import app.tabs.ApplicationTab;
import app.tabs.FeedTab;
import app.tabs.NotificationsTab;
import app.tabs.TabGroup;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;
import com.amazon.aws.console.mobile.ui.MainActivity;
import com.google.android.material.navigation.t_2;
import is.Unit;
import ms.Continuation;
import os.SuspendLambda;
import qt.CoroutineScope;
import xs.Function2;

public final class MainActivityTask extends SuspendLambda implements Function2 {
    // Selects which of the activity's coroutine bodies this instance runs.
    public final int action;
    public final MainActivity activity;

    /**
     * Actions 0 to 10 each select a named body, and any other value runs the default body.
     * super(2, ...) declares the two-argument arity used by Function2.
     */
    public MainActivityTask(MainActivity activity, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // The receiver is dropped; the copy keeps the same activity and action and only takes the
        // new completion.
        return new MainActivityTask(this.activity, completion, this.action);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast on p1 depends on action: 2 expects Unit, 6 expects String, and every other
        // action expects a CoroutineScope. A mismatched argument fails with ClassCastException.
        // The cast only checks the type; the value itself is not used.
        MainActivityTask task;
        switch (this.action) {
            case 2:
                task = (MainActivityTask) create((Unit) p1, (Continuation) p2);
                break;
            case 6:
                task = (MainActivityTask) create((String) p1, (Continuation) p2);
                break;
            default:
                task = (MainActivityTask) create((CoroutineScope) p1, (Continuation) p2);
                break;
        }
        // The value from invokeSuspend is discarded, so even the null returned on the legal-dialog
        // error path reaches the caller as Unit.
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String deviceIdentityArn = null;
            Unit unit = Unit.INSTANCE;
            MainActivity activity = this.activity;
            switch (this.action) {
                case 0: {
                    // Every branch hands result to is.a_2.f before doing its work.
                    is.a_2.f(result);
                    TabGroup tabGroup = TabGroup.INSTANCE;
                    t_2 navView = activity.getBinding().navView;
                    ApplicationTab notificationsTab = NotificationsTab.INSTANCE;
                    // The notifications tab item is shown only when isRootOrIamOrFederated is
                    // true, and hidden otherwise.
                    navView.getMenu().findItem(notificationsTab.menuItemId)
                            .setVisible(((IdentityManager) activity.getIdentityViewModel()).isRootOrIamOrFederated());
                    return unit;
                }
                case 1: {
                    is.a_2.f(result);
                    MainActivityCompanion companion = MainActivity.Companion;
                    // The dialog is only built when no fragment is registered under HTML_DIALOG,
                    // so another tap while it is showing does not add a second one.
                    if (activity.getSupportFragmentManager().E("HTML_DIALOG") == null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction = a1.a_2.j(supportFragmentManager, supportFragmentManager);
                        Fragment previous = activity.getSupportFragmentManager().E("HTML_DIALOG");
                        // A fragment found under the tag must belong to this transaction's
                        // manager. Otherwise aa.f_2.f is called with the message, and the body
                        // returns null without recording the metric. When no fragment is found, c
                        // is called with the tag instead.
                        if (previous != null) {
                            FragmentManager previousManager = previous.m0_2;
                            if (previousManager != null && previousManager != transaction.r) {
                                aa.f_2.f(previous,
                                        "Cannot show Fragment attached to a different FragmentManager. Fragment ");
                                return null;
                            }
                            transaction.b(new androidx.fragment.app.h1_2(5, previous));
                        } else {
                            transaction.c("HTML_DIALOG");
                        }
                        // After the dialog is attached under the tag, its contentUrl is pointed at
                        // the bundled legal.html resource.
                        HTMLDialogFragment fragment = HtmlDialogs.newInstance(HTMLDialogFragment.Companion, false,
                                activity.getString(R.string.legal_notices_title), 4);
                        fragment.i0(transaction, "HTML_DIALOG");
                        fragment.contentUrl.i("file:///android_res/raw/legal.html");
                    }
                    EventRecorder recorder = activity.getAnalytics();
                    // The tap metric is recorded whether or not a new dialog was shown.
                    AcmaMetric metric = new AcmaMetric("ui_menu_tap_viewLegal", 1, 4, null);
                    ((AnalyticsManager) recorder).recordMetric(metric);
                    return unit;
                }
                case 2: {
                    is.a_2.f(result);
                    DeepLinkNavigator navigator = activity.getDeepLinkNavigator();
                    // The loading screen is reached by parsing a deep link from a string resource
                    // and handing the Uri to the DeepLinkNavigator.
                    String loadingLink = activity.getString(R.string.deep_link_loadingFragment);
                    navigator.navigate(Uri.parse(loadingLink));
                    return unit;
                }
                case 3: {
                    is.a_2.f(result);
                    MainActivityCompanion companion = MainActivity.Companion;
                    activity.checkForAppUpdate(true);
                    return unit;
                }
                case 4: {
                    is.a_2.f(result);
                    MainActivityCompanion companion = MainActivity.Companion;
                    MetricsReporter.record("ui_a_set_shown", 0, null, 6, activity.getMetricsListener());
                    EventRecorder recorder = activity.getAnalytics();
                    AnalyticsEventFactory eventFactory = AnalyticsEvents.Companion;
                    // The biometric switch's checked state becomes the string Enabled or Disabled
                    // for the view event.
                    String biometricState = activity.getBinding().settings.biometricSwitch.isChecked()
                            ? "Enabled" : "Disabled";
                    Identity identity = (Identity) ((IdentityManager) activity.getIdentityViewModel()).identity.d();
                    // String.valueOf turns a missing identity or a null type into the text "null"
                    // instead of a null value.
                    String identityType = String.valueOf(identity != null ? identity.getType() : null);
                    String regionId = ((RegionManager) activity.getRegionManager()).getCurrentRegion().getId();
                    TrackedEvent event = AnalyticsEventFactory.createViewEvent(eventFactory,
                            ViewName.VIEW_BIOMETRIC_SWITCH, biometricState, identityType, regionId, null, 112);
                    ((AnalyticsManager) recorder).recordEvent(event);
                    // Exactly one of the two notification-state metrics is sent. Each carries the
                    // device identity ARN, which stays null when no identity is loaded.
                    if (((DeviceRegistrar) activity.getNotificationsManager()).areNotificationsEnabled()) {
                        MetricsListener metricsListener = activity.getMetricsListener();
                        Identity currentIdentity =
                                (Identity) ((IdentityManager) activity.getIdentityViewModel()).identity.d();
                        if (currentIdentity != null) {
                            deviceIdentityArn = currentIdentity.getDeviceIdentityArn();
                        }
                        metricsListener.onMetric(new AcmaMetric("pn_stg_already_enabled", 0, 2, deviceIdentityArn));
                    } else {
                        MetricsListener metricsListener = activity.getMetricsListener();
                        Identity currentIdentity =
                                (Identity) ((IdentityManager) activity.getIdentityViewModel()).identity.d();
                        if (currentIdentity != null) {
                            deviceIdentityArn = currentIdentity.getDeviceIdentityArn();
                        }
                        metricsListener.onMetric(new AcmaMetric("pn_stg_already_disabled", 0, 2, deviceIdentityArn));
                    }
                    return unit;
                }
                case 5:
                    is.a_2.f(result);
                    ConsoleActionViewModel.sendUiEvent(activity.getConsoleActionViewModel(), "ui_menu_tap_switchRole");
                    return unit;
                case 6: {
                    is.a_2.f(result);
                    MainActivityCompanion companion = MainActivity.Companion;
                    activity.refreshState();
                    return unit;
                }
                case 7:
                    is.a_2.f(result);
                    ConsoleActionViewModel.sendUiEvent(activity.getConsoleActionViewModel(), "ui_a_drawerClose");
                    return unit;
                case 8:
                    is.a_2.f(result);
                    ConsoleActionViewModel.sendUiEvent(activity.getConsoleActionViewModel(), "ui_a_drawerOpen");
                    return unit;
                case 9: {
                    is.a_2.f(result);
                    ConsoleActionViewModel.sendUiEvent(activity.getConsoleActionViewModel(), "ui_a_back");
                    EventRecorder recorder = activity.getAnalytics();
                    BackPressSource source = BackPressSource.INSTANCE;
                    // Besides the ui_a_back UI event, a separate TrackedEvent built with
                    // BackPressSource is recorded through the analytics manager.
                    TrackedEvent event = new TrackedEvent(source, null, 6);
                    ((AnalyticsManager) recorder).recordEvent(event);
                    return unit;
                }
                case 10: {
                    is.a_2.f(result);
                    Context applicationContext = activity.getApplicationContext();
                    // Nothing is stored when there is no application context or when the package
                    // has no versionName. getPackageInfo can throw a checked exception, which
                    // rethrow passes on unchanged.
                    if (applicationContext != null) {
                        String versionName = applicationContext.getPackageManager()
                                .getPackageInfo(applicationContext.getPackageName(), 0).versionName;
                        if (versionName != null) {
                            applicationContext.getApplicationContext()
                                    .getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0);
                            SharedPreferences sharedPreferences = applicationContext.getApplicationContext()
                                    .getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The version is kept under last_known_app_version in the private
                            // (mode 0) preferences file named here.
                            editor.putString("last_known_app_version", versionName).apply();
                            editor.apply();
                        }
                    }
                    return unit;
                }
                default: {
                    is.a_2.f(result);
                    // Writes TRUE through uiReady.l, then shows the feed tab only when the
                    // acma-feed-3-23-0 flag is enabled.
                    tt.h1_2 uiReady = activity.getConsoleActionViewModel().uiReady;
                    Boolean enabled = Boolean.TRUE;
                    uiReady.l(null, enabled);
                    boolean feedEnabled = activity.getFeatureFlags().isEnabled("acma-feed-3-23-0");
                    TabGroup tabGroup = TabGroup.INSTANCE;
                    t_2 navView = activity.getBinding().navView;
                    ApplicationTab feedTab = FeedTab.INSTANCE;
                    navView.getMenu().findItem(feedTab.menuItemId).setVisible(feedEnabled);
                    // The drawer is flagged ready and loading is switched off only after the feed
                    // tab's visibility has been set.
                    activity.getNavigationViewModel().drawerReady.m(enabled);
                    activity.getNavigationViewModel().setLoading(false);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; its RuntimeException return type only lets this line
            // be written as a throw statement.
            throw rethrow(thrown);
        }
    }

    // Propagates checked exceptions (such as from getPackageInfo) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable object is
        // thrown as is, without wrapping.
        throw (T) thrown;
    }
}
