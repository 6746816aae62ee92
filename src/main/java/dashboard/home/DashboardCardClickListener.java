/*
 * Handles taps on the dashboard home cards by switching on a fixed variant number chosen at
 * construction. Variants 0 and 1 record a Cost Explorer tap, ask the dashboard view model to fetch
 * for that service and open Cost Explorer. Every other variant fetches for AWS Health, opens the
 * health events list with a type filter and then records the tap. Each branch reads its state from
 * the one screen passed in: the dashboard view model, the analytics recorder, the current identity
 * and the current or default region.
 */
package dashboard.home;

import android.view.View;

import com.amazon.aws.console.mobile.model.AwsService;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;

import app.actions3.ServicePageLauncher;

import app.cloudwatch.nav.HealthEventType;

import app.analytics2.AnalyticsManager;

import app.cookies.IdentityManager;

import app.home.HomeViewModel;

import app.region2.RegionManager;

import analytics.ElementName;

import analytics.AnalyticsEventFactory;

import analytics.AnalyticsEvents;

import analytics.ACMAMetric;

import analytics.EventRecorder;

import analytics.FeatureArea;

public final class DashboardCardClickListener implements View.OnClickListener {
    // Selects which card action this listener performs.
    public final int variant;
    /**
     * Supplies every view model, the identity and region sources and the navigation handler that
     * each branch uses; it is read at click time, so the tracked identity and region are those
     * current when the tap happens.
     */
    public final DashboardHomeScreen screen;

    /**
     * Variant is not range-checked: 0 to 4 pick their own branch, and any other value, negative
     * included, takes the default branch for other notifications.
     */
    public DashboardCardClickListener(DashboardHomeScreen dashboardHomeScreen, int variant) {
        this.variant = variant;
        this.screen = dashboardHomeScreen;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in its own return, so no branch falls through into the next.
        switch (this.variant) {
            case 0: {
                DashboardHomeScreen dashboardHomeScreen = this.screen;
                // The 6 is a Kotlin default-argument mask, so the parameters whose bits are set
                // use their declared defaults rather than the null passed.
                HomeViewModel.logEventWithDefault$default(dashboardHomeScreen.getDashboardViewModel(), "ui_dashboard_t_cm_amount", null, 6);
                EventRecorder eventRecorder = dashboardHomeScreen.getViewModel();
                AnalyticsEventFactory analyticsEventFactory = AnalyticsEvents.Companion;
                AwsService awsService = AwsService.COST_EXPLORER;
                String fullName = awsService.getFullName();
                Identity identity = (Identity) ((IdentityManager) dashboardHomeScreen.getIdentityViewModel()).getIdentityLiveData().getValue();
                // With no identity, the ternary gives null and String.valueOf turns it into the
                // text "null", so the metric never receives a Java null for the identity type.
                String identityType = String.valueOf(identity != null ? identity.getType() : null);
                // Uses the selected region or, failing that, the default one; its id tags the
                // metric.
                String regionId = ((RegionManager) dashboardHomeScreen.getAccountManager()).currentRegionOrDefault().getId();
                // 296 is the Kotlin default-argument mask: bits 3, 5 and 8 are set (8 + 32 + 256),
                // matching the three null arguments after the factory, so those parameters keep
                // their defaults.
                ACMAMetric record = AnalyticsEventFactory.buildTapEvent$default(analyticsEventFactory, ElementName.COST_AMOUNT,
                        FeatureArea.COST_EXPLORER, "Home", null, fullName, null, identityType, regionId, null, 296);
                ((AnalyticsManager) eventRecorder).trackEvent(record);
                // Fetches with the service's getCcsId value before the screen navigates away in
                // the next step.
                dashboardHomeScreen.getDashboardViewModel().fetchDashboard(awsService.getCcsId());
                // Opens Cost Explorer through a target handler freshly made by the screen.
                ServicePageLauncher.navigateToCostExplorer(dashboardHomeScreen.createTargetHandler());
                return;
            }
            // Same flow as variant 0, but the metric names the view-details element and a
            // different event name is logged.
            case 1: {
                DashboardHomeScreen dashboardHomeScreen2 = this.screen;
                HomeViewModel.logEventWithDefault$default(dashboardHomeScreen2.getDashboardViewModel(), "ui_dashboard_t_cm_details", null, 6);
                EventRecorder eventRecorder2 = dashboardHomeScreen2.getViewModel();
                AnalyticsEventFactory analyticsEventFactory2 = AnalyticsEvents.Companion;
                AwsService awsService2 = AwsService.COST_EXPLORER;
                String fullName2 = awsService2.getFullName();
                Identity identity2 = (Identity) ((IdentityManager) dashboardHomeScreen2.getIdentityViewModel()).getIdentityLiveData().getValue();
                String identityType2 = String.valueOf(identity2 != null ? identity2.getType() : null);
                String regionId2 = ((RegionManager) dashboardHomeScreen2.getAccountManager()).currentRegionOrDefault().getId();
                ACMAMetric record2 = AnalyticsEventFactory.buildTapEvent$default(analyticsEventFactory2, ElementName.VIEW_DETAILS,
                        FeatureArea.COST_EXPLORER, "Home", null, fullName2, null, identityType2, regionId2, null, 296);
                ((AnalyticsManager) eventRecorder2).trackEvent(record2);
                dashboardHomeScreen2.getDashboardViewModel().fetchDashboard(awsService2.getCcsId());
                ServicePageLauncher.navigateToCostExplorer(dashboardHomeScreen2.createTargetHandler());
                return;
            }
            // In the health branches the order is fetch, open health events, log, then track, the
            // reverse of the cost branches, which log and track first.
            case 2: {
                DashboardHomeScreen dashboardHomeScreen3 = this.screen;
                HomeViewModel dashboardViewModel3 = dashboardHomeScreen3.getDashboardViewModel();
                AwsService awsService3 = AwsService.AWS_HEALTH;
                dashboardViewModel3.fetchDashboard(awsService3.getCcsId());
                // Passes no event type, where the later branches pass Issue, ScheduledChange or
                // AccountNotification; the metric names the ALL element.
                ServicePageLauncher.launchHealthEvents(dashboardHomeScreen3.createTargetHandler(), null);
                HomeViewModel.logEventWithDefault$default(dashboardHomeScreen3.getDashboardViewModel(), "ui_dashboard_healthAll", null, 6);
                EventRecorder eventRecorder3 = dashboardHomeScreen3.getViewModel();
                AnalyticsEventFactory analyticsEventFactory3 = AnalyticsEvents.Companion;
                String fullName3 = awsService3.getFullName();
                Identity identity3 = (Identity) ((IdentityManager) dashboardHomeScreen3.getIdentityViewModel()).getIdentityLiveData().getValue();
                String identityType3 = String.valueOf(identity3 != null ? identity3.getType() : null);
                String regionId3 = ((RegionManager) dashboardHomeScreen3.getAccountManager()).currentRegionOrDefault().getId();
                ACMAMetric record3 = AnalyticsEventFactory.buildTapEvent$default(analyticsEventFactory3, ElementName.ALL,
                        FeatureArea.AWS_HEALTH, "Home", null, fullName3, null, identityType3, regionId3, null, 296);
                ((AnalyticsManager) eventRecorder3).trackEvent(record3);
                return;
            }
            case 3: {
                DashboardHomeScreen dashboardHomeScreen4 = this.screen;
                HomeViewModel dashboardViewModel4 = dashboardHomeScreen4.getDashboardViewModel();
                AwsService awsService4 = AwsService.AWS_HEALTH;
                dashboardViewModel4.fetchDashboard(awsService4.getCcsId());
                // Opens health events of type Issue and reports the open-issues element.
                ServicePageLauncher.launchHealthEvents(dashboardHomeScreen4.createTargetHandler(), HealthEventType.Issue);
                HomeViewModel.logEventWithDefault$default(dashboardHomeScreen4.getDashboardViewModel(), "ui_dashboard_healthOI", null, 6);
                EventRecorder eventRecorder4 = dashboardHomeScreen4.getViewModel();
                AnalyticsEventFactory analyticsEventFactory4 = AnalyticsEvents.Companion;
                String fullName4 = awsService4.getFullName();
                Identity identity4 = (Identity) ((IdentityManager) dashboardHomeScreen4.getIdentityViewModel()).getIdentityLiveData().getValue();
                String identityType4 = String.valueOf(identity4 != null ? identity4.getType() : null);
                String regionId4 = ((RegionManager) dashboardHomeScreen4.getAccountManager()).currentRegionOrDefault().getId();
                ACMAMetric record4 = AnalyticsEventFactory.buildTapEvent$default(analyticsEventFactory4, ElementName.OPEN_ISSUES,
                        FeatureArea.AWS_HEALTH, "Home", null, fullName4, null, identityType4, regionId4, null, 296);
                ((AnalyticsManager) eventRecorder4).trackEvent(record4);
                return;
            }
            case 4: {
                DashboardHomeScreen dashboardHomeScreen5 = this.screen;
                HomeViewModel dashboardViewModel5 = dashboardHomeScreen5.getDashboardViewModel();
                AwsService awsService5 = AwsService.AWS_HEALTH;
                dashboardViewModel5.fetchDashboard(awsService5.getCcsId());
                // Opens the ScheduledChange type and reports the scheduled-changes element.
                ServicePageLauncher.launchHealthEvents(dashboardHomeScreen5.createTargetHandler(), HealthEventType.ScheduledChange);
                HomeViewModel.logEventWithDefault$default(dashboardHomeScreen5.getDashboardViewModel(), "ui_dashboard_healthSC", null, 6);
                EventRecorder eventRecorder5 = dashboardHomeScreen5.getViewModel();
                AnalyticsEventFactory analyticsEventFactory5 = AnalyticsEvents.Companion;
                String fullName5 = awsService5.getFullName();
                Identity identity5 = (Identity) ((IdentityManager) dashboardHomeScreen5.getIdentityViewModel()).getIdentityLiveData().getValue();
                String identityType5 = String.valueOf(identity5 != null ? identity5.getType() : null);
                String regionId5 = ((RegionManager) dashboardHomeScreen5.getAccountManager()).currentRegionOrDefault().getId();
                ACMAMetric record5 = AnalyticsEventFactory.buildTapEvent$default(analyticsEventFactory5, ElementName.SCHEDULED_CHANGES,
                        FeatureArea.AWS_HEALTH, "Home", null, fullName5, null, identityType5, regionId5, null, 296);
                ((AnalyticsManager) eventRecorder5).trackEvent(record5);
                return;
            }
            // Reached by variant 5 or any other value not listed; opens the AccountNotification
            // type and reports other notifications.
            default: {
                DashboardHomeScreen dashboardHomeScreen6 = this.screen;
                HomeViewModel dashboardViewModel6 = dashboardHomeScreen6.getDashboardViewModel();
                AwsService awsService6 = AwsService.AWS_HEALTH;
                dashboardViewModel6.fetchDashboard(awsService6.getCcsId());
                ServicePageLauncher.launchHealthEvents(dashboardHomeScreen6.createTargetHandler(), HealthEventType.AccountNotification);
                HomeViewModel.logEventWithDefault$default(dashboardHomeScreen6.getDashboardViewModel(), "ui_dashboard_healthON", null, 6);
                EventRecorder eventRecorder6 = dashboardHomeScreen6.getViewModel();
                AnalyticsEventFactory analyticsEventFactory6 = AnalyticsEvents.Companion;
                String fullName6 = awsService6.getFullName();
                Identity identity6 = (Identity) ((IdentityManager) dashboardHomeScreen6.getIdentityViewModel()).getIdentityLiveData().getValue();
                String identityType6 = String.valueOf(identity6 != null ? identity6.getType() : null);
                String regionId6 = ((RegionManager) dashboardHomeScreen6.getAccountManager()).currentRegionOrDefault().getId();
                ACMAMetric record6 = AnalyticsEventFactory.buildTapEvent$default(analyticsEventFactory6, ElementName.OTHER_NOTIFICATIONS,
                        FeatureArea.AWS_HEALTH, "Home", null, fullName6, null, identityType6, regionId6, null, 296);
                ((AnalyticsManager) eventRecorder6).trackEvent(record6);
                return;
            }
        }
    }
}
