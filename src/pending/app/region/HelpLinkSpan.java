package app.region;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.o_2;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.model.AwsService;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionStatusDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsEnableDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsPermissionDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.PushServicesUnavailableScreen;
import com.amazon.aws.console.mobile.ui.MainActivity;

import app.actions.ActionCoroutine;
import app.actions.LoggingExceptionHandler;
import app.analytics2.AnalyticsManager;
import app.core.LazyValue;
import app.coroutines.ActionLambda;
import app.coroutines.CoroutineLauncher;
import app.fragments.TransactionHelper;
import app.home.HomeViewModel;
import app.metrics.MetricsLogger;
import app.navigation2.MainActivityCompanion;
import app.notify.Throttler;
import app.properties.Attribute;
import app.region2.RegionManager;
import app.region3.RegionStatusDialog;
import app.signin.IdentityViewModel;
import app.suspend.ShowHelpBlock;
import app.util.LogUtils;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import analytics.MetricsListener;

import schema.LinkListener;
import schema.LinkTarget;

/**
 * kind picks which screen target is and how a tap and the link style behave; a target of the wrong
 * type fails with ClassCastException.
 */
public final class HelpLinkSpan extends ClickableSpan {
    public final int kind;
    public final Object target;

    /**
     * This constructor always sets kind 7, the LinkTarget case.
     */
    public HelpLinkSpan(LinkTarget target) {
        super();
        this.kind = 7;
        this.target = target;
    }

    public HelpLinkSpan(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        int kind = this.kind;
        ActionLambda actionLambda = ActionLambda.INSTANCE;
        Object target = this.target;
        // Most cases follow one pattern: log a metric, remove any existing "HTML_DIALOG" fragment,
        // then launch a coroutine that shows the help content.
        switch (kind) {
            case 0: {
                ConfigurationCreateRegionStatusDialog dialog = (ConfigurationCreateRegionStatusDialog) target;
                RegionStatusDialogCompanion companion = ConfigurationCreateRegionStatusDialog.Companion;
                MetricsLogger.logAction("ui_a_helpModal", 0, null, 6, (MetricsListener) ((LazyValue) dialog.lazyDependency).getValue());
                FragmentManager fragmentManager = dialog.o();
                a_2 transaction = TransactionHelper.beginTransaction(fragmentManager, fragmentManager);
                // The stale help fragment is removed first so that no two copies ever share the
                // tag.
                Fragment existing = dialog.o().E("HTML_DIALOG");
                if (existing != null) {
                    transaction.j(existing);
                }

                // Adding to the back stack lets Back close the help dialog.
                transaction.c(null);
                CoroutineLauncher.launch(dialog, Throttler.instance, null, new o_2(transaction, dialog, null, 7), 2);
                // Redraws the text so the span's pressed state clears.
                widget.invalidate();
                return;
            }
            case 1: {
                NotificationsEnableDialog dialog = (NotificationsEnableDialog) target;
                Attribute[] properties = NotificationsEnableDialog.delegatedProperties;
                FragmentManager fragmentManager = dialog.o();
                a_2 transaction = TransactionHelper.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = dialog.o().E("HTML_DIALOG");
                if (existing != null) {
                    transaction.j(existing);
                }

                transaction.c(null);
                LogUtils.launchObserved(dialog, null, null, new ActionCoroutine(dialog, transaction, null, 4), 3);
                widget.invalidate();
                return;
            }
            case 2: {
                NotificationsOptInDialog dialog = (NotificationsOptInDialog) target;
                Attribute[] properties = NotificationsOptInDialog.delegatedProperties;
                FragmentManager fragmentManager = dialog.o();
                a_2 transaction = TransactionHelper.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = dialog.o().E("HTML_DIALOG");
                if (existing != null) {
                    transaction.j(existing);
                }

                transaction.c(null);
                LogUtils.launchObserved(dialog, null, null, new ActionCoroutine(dialog, transaction, null, 5), 3);
                widget.invalidate();
                return;
            }
            case 3: {
                NotificationsPermissionDialog dialog = (NotificationsPermissionDialog) target;
                Attribute[] properties = NotificationsPermissionDialog.delegatedProperties;
                FragmentManager fragmentManager = dialog.o();
                a_2 transaction = TransactionHelper.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = dialog.o().E("HTML_DIALOG");
                if (existing != null) {
                    transaction.j(existing);
                }

                transaction.c(null);
                LogUtils.launchObserved(dialog, null, null, new ActionCoroutine(dialog, transaction, null, 6), 3);
                widget.invalidate();
                return;
            }
            case 4: {
                PushServicesUnavailableScreen screen = (PushServicesUnavailableScreen) target;
                MetricsLogger.logAction("pn_t_permission_nc", 0, null, 6, (MetricsListener) ((LazyValue) screen.descriptionLazy).getValue());
                FragmentManager fragmentManager = screen.o();
                a_2 transaction = TransactionHelper.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = screen.o().E("HTML_DIALOG");
                if (existing != null) {
                    transaction.j(existing);
                }

                transaction.c(null);
                // Unlike the dialog cases, failures here go to a logging exception handler and the
                // widget is not invalidated.
                CoroutineLauncher.launch(screen, new LoggingExceptionHandler(actionLambda, 5), null, new o_2(screen, transaction, null, 10), 2);
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity) target;
                MainActivityCompanion companion = MainActivity.Companion;
                MetricsLogger.logAction("pn_t_permission_banner", 0, null, 6, activity.getMetricsTracker());
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                a_2 transaction = TransactionHelper.beginTransaction(supportFragmentManager, supportFragmentManager);
                Fragment existing = activity.getSupportFragmentManager().E("HTML_DIALOG");
                if (existing != null) {
                    transaction.j(existing);
                }

                transaction.c(null);
                // Uses the activity's support fragment manager because there is no fragment host.
                CoroutineLauncher.launch(activity, new LoggingExceptionHandler(actionLambda, 11), null, new o_2(activity, transaction, null, 14), 2);
                return;
            }
            case 6: {
                DashboardHomeScreen screen = (DashboardHomeScreen) target;
                HomeViewModel.logEvent(screen.getDashboardViewModel(), "ui_dashboard_t_cm_learnMore", null, 6);
                EventRecorder recorder = screen.getEventRecorder();
                AnalyticsEventFactory eventFactory = AnalyticsEvents.Companion;
                String fullName = AwsService.COST_EXPLORER.getFullName();
                Identity identity = (Identity) ((IdentityViewModel) screen.getIdentityViewModel()).identity.d();
                // A missing identity is recorded as the string "null" rather than omitted.
                String identityType = String.valueOf(identity != null ? identity.getType() : null);
                String id = ((RegionManager) screen.getAccountManager()).getSelectedRegion().getId();
                // The final argument 296 is passed through unchanged to buildTapEvent.
                AcmaMetric metric = AnalyticsEventFactory.buildTapEvent(eventFactory, ElementName.LEARN_MORE, FeatureArea.COST_EXPLORER, "Home", null, fullName, null, identityType, id, null, 296);
                ((AnalyticsManager) recorder).trackEvent(metric);
                screen.getDashboardViewModel().learnMoreClick.m(null);
                return;
            }
            case 7: {
                LinkTarget link = (LinkTarget) target;
                LinkListener listener = link.getListener();
                // Taps are ignored when no listener is attached.
                if (listener != null) {
                    listener.onLinkClicked(link);
                }
                return;
            }
            // Covers kind 8 and any unexpected kind, both of which assume a RegionStatusDialog
            // target.
            default: {
                RegionStatusDialog dialog = (RegionStatusDialog) target;
                MetricsLogger.logAction("ui_a_helpModal", 0, null, 6, (MetricsListener) ((LazyValue) dialog.metricsTrackerLazy).getValue());
                FragmentManager fragmentManager = dialog.o();
                a_2 transaction = TransactionHelper.beginTransaction(fragmentManager, fragmentManager);
                Fragment existing = dialog.o().E("HTML_DIALOG");
                if (existing != null) {
                    transaction.j(existing);
                }

                transaction.c(null);
                CoroutineLauncher.launch(dialog, Throttler.instance, null, new ShowHelpBlock(transaction, dialog, null, 6), 2);
                widget.invalidate();
                return;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Cases 0 to 3, 6 and 8 drop the underline and apply a color only while the fragment has a
        // context. Cases 4 and 5 underline and color unconditionally. Kind 7 keeps the default
        // style.
        switch (this.kind) {
            case 0: {
                // The default style is applied first so the overrides below replace it.
                super.updateDrawState(ds);
                Context context = ((ConfigurationCreateRegionStatusDialog) this.target).p();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }

                ds.setUnderlineText(false);
                return;
            }
            case 1: {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                Context context = ((NotificationsEnableDialog) this.target).p();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }
                return;
            }
            case 2: {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                Context context = ((NotificationsOptInDialog) this.target).p();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }
                return;
            }
            case 3: {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                Context context = ((NotificationsPermissionDialog) this.target).p();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }
                return;
            }
            case 4:
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // W() is called with no null check, unlike the p() calls in the other cases.
                ds.setColor(((PushServicesUnavailableScreen) this.target).W().getColor(R.color.cobalt));
                return;
            case 5:
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // The application context is used, so the color needs no attached fragment.
                ds.setColor(((MainActivity) this.target).getApplicationContext().getColor(R.color.hydrogen));
                return;
            case 6: {
                super.updateDrawState(ds);
                Context context = ((DashboardHomeScreen) this.target).p();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.homeLinkColorPrimary));
                }

                ds.setUnderlineText(false);
                return;
            }
            case 8: {
                super.updateDrawState(ds);
                Context context = ((RegionStatusDialog) this.target).p();
                if (context != null) {
                    ds.setColor(context.getColor(R.color.cobalt));
                }

                ds.setUnderlineText(false);
                return;
            }
            default:
                super.updateDrawState(ds);
                return;
        }
    }
}
