/*
 * Base for the app's tabs. Each tab carries the menu item id it maps to. navigate picks the
 * concrete subclass and calls the navigator that subclass keeps in a static field. The shared tabs
 * list is what TabLookup searches to turn a menu item back into a tab.
 */
package app.tabs;

import service.navigation.ServicesTabAction;

import app.actions3.ServicePageLauncher;

import app.di.NotificationsTabNavigator;

import app.feed2.FeedTabNavigation;

import app.navigation.BaseNavigator;

import theme.ThemeDefaults;

import java.util.ArrayList;

public abstract class ApplicationTab {

    public final int menuItemId;

    public static final TabLookup Companion = new TabLookup();
    /**
     * TabLookup.fromMenuItem finds a tab only if it has been added to this list.
     */
    public static final ArrayList tabs = new ArrayList<>();

    public ApplicationTab(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    /**
     * z matters only for ServicesTab. True moves its view model to the services tab action id.
     * False navigates up through the same navigator. Other tabs ignore it.
     */
    public final void navigate(boolean z) {
        ApplicationTab tab = this;
        ServicesTabAction servicesNavigation;
        NotificationsTabNavigator notificationsTabNavigator;
        ServicePageLauncher servicePageLauncher;
        FeedTabNavigation feedTabNavigation;
        ThemeDefaults themeDefaults;
        if (tab instanceof HomeTab) {
            servicePageLauncher = HomeTab.homeAnalytics;
            BaseNavigator.navigateUp(servicePageLauncher);
        } else if (tab instanceof NotificationsTab) {
            notificationsTabNavigator = NotificationsTab.notificationsAnalytics;
            // Unlike the other branches, this passes the NOTIFICATIONS tab itself to onAction.
            notificationsTabNavigator.onAction(NotificationsTab.NOTIFICATIONS);
        } else if (tab instanceof ServicesTab) {
            servicesNavigation = ServicesTab.servicesAnalytics;
            if (z) {
                servicesNavigation.getViewModel().navigateTo(ServicesTabAction.tabServicesActionId);
            } else {
                BaseNavigator.navigateUp(servicesNavigation);
            }
        } else if (tab instanceof ResourceExplorerTab) {
            themeDefaults = ResourceExplorerTab.resourceExplorerAnalytics;
            BaseNavigator.navigateUp(themeDefaults);
        } else if (tab instanceof FeedTab) {
            feedTabNavigation = FeedTab.feedAnalytics;
            feedTabNavigation.getViewModel().navigateTo(FeedTabNavigation.actionId);
        } else {
            // Any subclass not matched above ends here and throws, so a new tab type needs its own
            // branch.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
