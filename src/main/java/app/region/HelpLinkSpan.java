/*
 * A clickable text span whose behavior is chosen by kind, with target holding the screen it
 * belongs to. onClick and updateDrawState both switch on kind and cast target to the matching
 * class, so a mismatched pair fails with ClassCastException. Most kinds prepare a fragment
 * transaction that drops any earlier "HTML_DIALOG" fragment and joins the back stack. They pass it
 * to launchHelp with a help URL from AwsConsoleUrls, resolved through Koin. Kinds 1 to 3 send no
 * metric first. Kind 6 records dashboard analytics and emits a learn-more event instead.
 */
package app.region;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.model.AwsService;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionStatusDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsEnableDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsPermissionDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.PushServicesUnavailableScreen;
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;
import com.amazon.aws.console.mobile.ui.MainActivity;

import app.analytics2.AnalyticsManager;
import app.closures.HashUtils;
import app.config.AwsConsoleUrls;
import app.home.HomeViewModel;
import app.navigation2.HtmlDialogFactory;
import app.notify.Throttler;
import app.region3.RegionStatusDialog;
import app.util.KoinHolder;
import app.util2.MiscUtils;

import analytics.ACMAMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricsListener;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class HelpLinkSpan extends ClickableSpan {
    /**
     * Branch selector: 0 ConfigurationCreateRegionStatusDialog, 1 NotificationsEnableDialog, 2
     * NotificationsOptInDialog, 3 NotificationsPermissionDialog, 4 PushServicesUnavailableScreen,
     * 5 MainActivity, 6 DashboardHomeScreen. onClick treats any other value as a
     * RegionStatusDialog.
     */
    public final int kind;
    /**
     * Cast on every click and every draw, so its runtime class must match kind for the span's
     * whole life.
     */
    public final Object target;

    public HelpLinkSpan(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ConfigurationCreateRegionStatusDialog dialog = (ConfigurationCreateRegionStatusDialog) target;
                // Logs the help-modal metric through the MetricsListener taken from Koin's root
                // scope, before any fragment work.
                MiscUtils.sendEvent("ui_a_helpModal", 0, null, 6, (MetricsListener) koinGet(MetricsListener.class));
                FragmentManager fragmentManager = dialog.getChildFragmentManager();
                FragmentTransaction transaction = HashUtils.beginTransaction(fragmentManager, fragmentManager);
                // Looks up the same tag launchHelp shows under. A help dialog left from an earlier
                // click is removed in this transaction rather than stacked under the new one.
                Fragment existing = dialog.getChildFragmentManager().findFragmentByTag("HTML_DIALOG");
                if (existing != null) {
                    transaction.remove(existing);
                }

                // The transaction is not committed here; show inside launchHelp commits it.
                // Pressing back reverses the whole transaction, taking the new dialog off and
                // restoring any removed one.
                transaction.addToBackStack(null);
                // The dialog itself is the coroutine scope, with Throttler.dispatcher as the
                // context. The title is null, which makes launchHelp pass 6 to the dialog factory.
                launchHelp(dialog, Throttler.dispatcher, transaction, null, ((AwsConsoleUrls) koinGet(AwsConsoleUrls.class)).enableRegionUrl);
                // Asks the text view to redraw, so updateDrawState runs again for this span.
                widget.invalidate();
                return;
            }
            case 1: {
                // The dialog serves as the scope, and its title comes from
                // R.string.acma_full_name; no metric is sent. Kinds 2 and 3 repeat this flow and
                // differ only in the host class and the URL field they read.
                NotificationsEnableDialog dialog = (NotificationsEnableDialog) target;
                FragmentManager fragmentManager = dialog.getChildFragmentManager();
                FragmentTransaction transaction = HashUtils.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = dialog.getChildFragmentManager().findFragmentByTag("HTML_DIALOG");
                if (existing != null) {
                    transaction.remove(existing);
                }

                transaction.addToBackStack(null);
                launchHelp(dialog, new u4.LoggingExceptionHandler(CoroutineExceptionHandler.Key, 1), transaction, dialog.getString(R.string.acma_full_name), ((AwsConsoleUrls) koinGet(AwsConsoleUrls.class)).acmaHomeUrl);
                widget.invalidate();
                return;
            }
            case 2: {
                NotificationsOptInDialog dialog = (NotificationsOptInDialog) target;
                FragmentManager fragmentManager = dialog.getChildFragmentManager();
                FragmentTransaction transaction = HashUtils.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = dialog.getChildFragmentManager().findFragmentByTag("HTML_DIALOG");
                if (existing != null) {
                    transaction.remove(existing);
                }

                transaction.addToBackStack(null);
                launchHelp(dialog, new u4.LoggingExceptionHandler(CoroutineExceptionHandler.Key, 1), transaction, dialog.getString(R.string.acma_full_name), ((AwsConsoleUrls) koinGet(AwsConsoleUrls.class)).acmaPushGettingStartedUrl);
                widget.invalidate();
                return;
            }
            case 3: {
                NotificationsPermissionDialog dialog = (NotificationsPermissionDialog) target;
                FragmentManager fragmentManager = dialog.getChildFragmentManager();
                FragmentTransaction transaction = HashUtils.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = dialog.getChildFragmentManager().findFragmentByTag("HTML_DIALOG");
                if (existing != null) {
                    transaction.remove(existing);
                }

                transaction.addToBackStack(null);
                launchHelp(dialog, new u4.LoggingExceptionHandler(CoroutineExceptionHandler.Key, 1), transaction, dialog.getString(R.string.acma_full_name), ((AwsConsoleUrls) koinGet(AwsConsoleUrls.class)).acmaPermissionUrl);
                widget.invalidate();
                return;
            }
            case 4: {
                PushServicesUnavailableScreen screen = (PushServicesUnavailableScreen) target;
                // Logs "pn_t_permission_nc" before opening the help page.
                MiscUtils.sendEvent("pn_t_permission_nc", 0, null, 6, (MetricsListener) koinGet(MetricsListener.class));
                FragmentManager fragmentManager = screen.getChildFragmentManager();
                FragmentTransaction transaction = HashUtils.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = screen.getChildFragmentManager().findFragmentByTag("HTML_DIALOG");
                if (existing != null) {
                    transaction.remove(existing);
                }

                transaction.addToBackStack(null);
                // Uses the fragment's lifecycleScope, so the coroutine is cancelled once that
                // lifecycle is destroyed. Unlike kinds 0 to 3, no invalidate follows.
                launchHelp(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(screen), new u4.LoggingExceptionHandler(CoroutineExceptionHandler.Key, 5), transaction, screen.getString(R.string.google_play_services), ((AwsConsoleUrls) koinGet(AwsConsoleUrls.class)).googlePlayServicesUrl);
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity) target;
                // The metric goes through the activity's own tracker rather than the
                // MetricsListener from Koin.
                MiscUtils.sendEvent("pn_t_permission_banner", 0, null, 6, activity.getMetricsTracker());
                // An activity has no child fragment manager, so the help dialog is placed in its
                // support fragment manager.
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = HashUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
                Fragment existing = activity.getSupportFragmentManager().findFragmentByTag("HTML_DIALOG");
                if (existing != null) {
                    transaction.remove(existing);
                }

                transaction.addToBackStack(null);
                launchHelp(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), new u4.LoggingExceptionHandler(CoroutineExceptionHandler.Key, 11), transaction, activity.getString(R.string.google_play_services), ((AwsConsoleUrls) koinGet(AwsConsoleUrls.class)).googlePlayServicesUrl);
                return;
            }
            case 6: {
                DashboardHomeScreen screen = (DashboardHomeScreen) target;
                // Logs the dashboard learn-more event, then builds a separate tap metric from the
                // values below.
                HomeViewModel.logEventWithDefault$default(screen.getDashboardViewModel(), "ui_dashboard_t_cm_learnMore", null, 6);
                EventRecorder recorder = screen.getViewModel();
                AnalyticsEventFactory eventFactory = AnalyticsEvents.Companion;
                String fullName = AwsService.COST_EXPLORER.getFullName();
                Identity identity = (Identity) screen.getIdentityViewModel().getIdentityLiveData().getValue();
                // String.valueOf gives the text "null" when no identity is loaded yet, so the
                // metric always gets a string.
                String identityType = String.valueOf(identity != null ? identity.getType() : null);
                String id = screen.getAccountManager().currentRegionOrDefault().getId();
                // A tap event for the Learn More element in the Cost Explorer feature area on
                // "Home". The recorder from getViewModel must be an AnalyticsManager at run time
                // for the following cast to pass.
                ACMAMetric metric = AnalyticsEventFactory.buildTapEvent$default(eventFactory, ElementName.LEARN_MORE, FeatureArea.COST_EXPLORER, "Home", null, fullName, null, identityType, id, null, 296);
                ((AnalyticsManager) recorder).trackEvent(metric);
                // Signals the click to whatever collects learnMoreClick; no help dialog is opened
                // for this kind.
                screen.getDashboardViewModel().learnMoreClick.emit(null);
                return;
            }
            default: {
                // Reached for every kind outside 0 to 6; repeats kind 0's flow with a
                // RegionStatusDialog host.
                RegionStatusDialog dialog = (RegionStatusDialog) target;
                MiscUtils.sendEvent("ui_a_helpModal", 0, null, 6, (MetricsListener) koinGet(MetricsListener.class));
                FragmentManager fragmentManager = dialog.getChildFragmentManager();
                FragmentTransaction transaction = HashUtils.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = dialog.getChildFragmentManager().findFragmentByTag("HTML_DIALOG");
                if (existing != null) {
                    transaction.remove(existing);
                }

                transaction.addToBackStack(null);
                launchHelp(dialog, Throttler.dispatcher, transaction, null, ((AwsConsoleUrls) koinGet(AwsConsoleUrls.class)).enableRegionUrl);
                widget.invalidate();
                return;
            }
        }
    }

    /**
     * Launches a help page: shows the HTML dialog under "HTML_DIALOG" in the prepared transaction,
     * then hands it the URL to load through its title state.
     */
    public static void launchHelp(CoroutineScope scope, CoroutineContext handler, FragmentTransaction transaction, String title, String url) {
        // The handler context is added to the scope's context for this one coroutine. A new
        // HTMLDialogFragment is built on each call, so no dialog instance is shared between
        // clicks.
        BuildersKt.launch(scope, handler, CoroutineStart.DEFAULT, (s, continuation) -> {
            // title is null for kind 0 and the fallback kind; the last factory argument is then 6
            // instead of 4.
            HTMLDialogFragment htmlDialog = HtmlDialogFactory.newInstance(HTMLDialogFragment.Companion, true, title, title == null ? 6 : 4);
            // show adds the dialog under "HTML_DIALOG" and commits the caller's transaction,
            // including its remove and back-stack entry. A transaction can be committed only once,
            // so every call needs a freshly prepared one.
            htmlDialog.show(transaction, "HTML_DIALOG");
            // postValue hands the URL to the main thread for delivery, so observers get it later.
            // If it is posted again before delivery, only the latest value arrives.
            htmlDialog.titleState.postValue(url);
            return Unit.INSTANCE;
        });
    }

    /**
     * Resolves an instance from Koin's root scope by the Kotlin class of type, with no qualifier
     * and no parameters; callers cast the result.
     */
    private static Object koinGet(Class<?> type) {
        return KoinHolder.koin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Cases 0 to 3 and 6 drop the underline and apply a color only while the fragment has a
        // context. Cases 4 and 5 underline and color unconditionally.
        switch (this.kind) {
            case 0: {
                // The base ClickableSpan style sets the link color and underline first, and the
                // lines after override it. With no context, the link keeps the base color but
                // loses its underline. The same holds for kinds 1 to 3, 6 and 8.
                super.updateDrawState(ds);
                Context context = ((ConfigurationCreateRegionStatusDialog) this.target).getContext();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }

                ds.setUnderlineText(false);
                return;
            }
            case 1: {
                // Same overrides as kind 0 in the other order, which gives the same drawn result.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                Context context = ((NotificationsEnableDialog) this.target).getContext();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }
                return;
            }
            case 2: {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                Context context = ((NotificationsOptInDialog) this.target).getContext();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }
                return;
            }
            case 3: {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                Context context = ((NotificationsPermissionDialog) this.target).getContext();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }
                return;
            }
            case 4:
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // requireContext() is called with no null check, unlike the getContext() calls in the other cases.
                ds.setColor(((PushServicesUnavailableScreen) this.target).requireContext().getColor(R.color.cobalt));
                return;
            case 5:
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // Colors from the application context with R.color.hydrogen, unlike the cobalt
                // used by the dialogs.
                ds.setColor(((MainActivity) this.target).getApplicationContext().getColor(R.color.hydrogen));
                return;
            case 6: {
                super.updateDrawState(ds);
                Context context = ((DashboardHomeScreen) this.target).getContext();
                if (context != null) {
                    // Dashboard links use R.color.homeLinkColorPrimary instead of cobalt.
                    ds.setColor(context.getColor(R.color.homeLinkColorPrimary));
                }

                ds.setUnderlineText(false);
                return;
            }
            // Kind 8 is the only value outside 0 to 6 that gets RegionStatusDialog styling; any
            // other such kind reaches default.
            case 8: {
                super.updateDrawState(ds);
                Context context = ((RegionStatusDialog) this.target).getContext();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }

                ds.setUnderlineText(false);
                return;
            }
            default:
                // Any kind not listed keeps the base ClickableSpan link color and underline.
                super.updateDrawState(ds);
                return;
        }
    }
}
