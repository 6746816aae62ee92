/*
 * Routes between the destinations of the notifications tab: each navigateTo method asks the
 * holder's NavigationViewModel whether the target is already current, picks the NavDirections that
 * matches the type of the holder's fragment, and hands it to
 * NotificationsNavigatorHolder.navigate. Moves toward the configurations center or the create
 * dialog first pass canNavigate, which blocks them and raises a sign-in event when the tab's
 * settings report notifications disabled. onAction opens the tab itself, and getNavHostId ties the
 * navigator to the tab's menu item id.
 */
package app.di;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.coroutines2.NavigationActions;

import app.navigation.BaseNavigator;
import app.navigation.NavigationAction;
import app.navigation.NavigationRequest;
import app.navigation.NavigationViewModel;

import app.notifications.ui.ConfigurationCreateCenterAction;
import app.notifications.ui.ConfigurationCreateDialogAction2;

import app.tabs.ApplicationTab;
import app.tabs.HomeTab;
import app.tabs.NotificationsTab;

import androidx.core.os.BundleKt;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.core.objects.ScreenTab;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsPermissionDialog;
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator;

import dashboard.home.RecentCardDefaults;

import java.util.Arrays;

import kotlin.Pair;

import notifications.ActionToConfigurationCreateDialog;
import notifications.ActionToConfigurationsCenterScreen;
import notifications.AppCompanionHolder;
import notifications.ConfigurationCreateDialogAction;
import notifications.ConfigurationsCenterScreenAction;
import notifications.NotificationsCompanionHolder;
import notifications.SettingsCompanionHolder;

/***
 * Tab Navigation Graph for NotificationsTab
 *
 */
public final class NotificationsTabNavigator extends BaseNavigator {
    /**
     * Single shared instance; NotificationsViewModel keeps a reference to it.
     */
    public static final NotificationsTabNavigator instance = new NotificationsTabNavigator();
    /**
     * Nav host id reported by getNavHostId, taken from the notifications tab's menu item.
     */
    public static final int tabId = NotificationsTab.NOTIFICATIONS.menuItemId;

    public static void navigateToNotificationsCenter(NotificationsNavigatorHolder notificationsNavigatorHolder, ScreenTab screenTab) {
        Fragment fragment = notificationsNavigatorHolder.fragment;

        NavigationViewModel presenter = notificationsNavigatorHolder.getPresenter();
        // Targets the configurations center screen; the || short-circuits, so canNavigate and its
        // possible sign-in event run only when that screen is not already shown.
        if (presenter.isCurrent(R.id.configurationsCenterScreen) || !canNavigate(fragment)) {
        } else {
            NavDirections directions = null;
            // Each source screen has its own action toward the configurations center; from any
            // other fragment type directions stays null and navigate does nothing.
            if (fragment instanceof NotificationsCenterScreen) {
                directions = new ActionToConfigurationsCenterScreen(screenTab);
            } else if (fragment instanceof NotificationsCenterEmptyScreen) {
                NotificationsCompanionHolder.Companion.getClass();
                directions = new ConfigurationsCenterScreenAction(screenTab);
            } else if (fragment instanceof ConfigurationCreateDialog) {
                directions = new ConfigurationCreateCenterAction(screenTab);
            }

            notificationsNavigatorHolder.navigate(directions);
        }
    }


    public static void navigateToEmptyCenter(NotificationsNavigatorHolder notificationsNavigatorHolder) {
        NavigationViewModel presenter = notificationsNavigatorHolder.getPresenter();
        // Unlike the configurations moves, this path skips canNavigate, so it proceeds even when
        // notifications are disabled.
        if (presenter.isCurrent(R.id.notificationsCenterEmptyScreen)) {
        } else {
            Fragment fragment = notificationsNavigatorHolder.fragment;

            ActionOnlyNavDirections directions = null;
            // Only the tab's resolver, the opt-in dialog and the permission dialog have an action
            // to the empty center; from other fragments nothing happens.
            if (fragment instanceof NotificationsTabScreenResolver) {
                NavigationActions.Companion.getClass();
                directions = new ActionOnlyNavDirections(R.id.action_notificationsTabScreenResolver_to_notificationsCenterEmptyScreen);
            } else if (fragment instanceof NotificationsOptInDialog) {
                AppCompanionHolder.Companion.getClass();
                directions = new ActionOnlyNavDirections(R.id.action_notificationsOptInDialog_to_notificationsCenterEmptyScreen);
            } else if (fragment instanceof NotificationsPermissionDialog) {
                SettingsCompanionHolder.Companion.getClass();
                directions = new ActionOnlyNavDirections(R.id.action_notificationsPermissionDialog_to_notificationsCenterEmptyScreen);
            }

            notificationsNavigatorHolder.navigate(directions);
        }
    }

    public static void navigateToCenterScreen(NotificationsNavigatorHolder notificationsNavigatorHolder) {
        NavigationViewModel presenter = notificationsNavigatorHolder.getPresenter();
        // Also skips canNavigate; the move is only defined from the resolver and from the empty
        // center, so leaving the empty state for the list goes through here.
        if (presenter.isCurrent(R.id.notificationsCenterScreen)) {
        } else {
            Fragment fragment = notificationsNavigatorHolder.fragment;

            ActionOnlyNavDirections directions = null;
            if (fragment instanceof NotificationsTabScreenResolver) {
                NavigationActions.Companion.getClass();
                directions = new ActionOnlyNavDirections(R.id.action_notificationsTabScreenResolver_to_notificationsCenterScreen);
            } else if (fragment instanceof NotificationsCenterEmptyScreen) {
                NotificationsCompanionHolder.Companion.getClass();
                directions = new ActionOnlyNavDirections(R.id.action_notificationsCenterEmptyScreen_to_notificationsCenterScreen);
            }

            notificationsNavigatorHolder.navigate(directions);
        }
    }

    /**
     * Opens the notifications tab; coming from the home tab it uses the dashboard-specific global
     * action with an empty argument bundle, and from any other tab the plain global action.
     */
    public final void onAction(ApplicationTab applicationTab) {
        applicationTab.getClass();
        if (applicationTab instanceof HomeTab) {
            RecentCardDefaults.Companion.getClass();
            NavigationViewModel presenter = getViewModel();
            int actionId = R.id.action_global_tab_notifications_from_dashboard;
            // An empty Pair array gives an empty Bundle.
            Bundle args = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            presenter.getClass();
            presenter.navigate(new NavigationRequest(NavigationAction.NAVIGATE, actionId, null, args, 0, null, 32));
        } else {
            getViewModel().navigateTo(R.id.action_global_tab_notifications);
        }
    }

    /**
     * Leaves the tab for a service page built from the request, using a navigation context derived
     * from the holder's fragment; no current-destination check is made here.
     */
    public static void openServicePage(NotificationsNavigatorHolder notificationsNavigatorHolder, ServicePageRequest servicePageRequest) {
        servicePageRequest.getClass();
        ServiceNavigator serviceNavigator = ServiceNavigator.INSTANCE;
        Fragment fragment = notificationsNavigatorHolder.fragment;
        serviceNavigator.getClass();
        ServiceNavigator.navigateToServicePage(ServiceNavigator.createNavigationContext(fragment), servicePageRequest, true);
    }

    /**
     * Returns true for any fragment that is not a NotificationsViewModel; for one that is, it
     * returns false when its SettingsViewModel reports notifications disabled, emitting null on
     * signInEvents first.
     */
    public static boolean canNavigate(Fragment fragment) {
        boolean valid = true;
        NotificationsViewModel notificationsViewModel = null;
        if (fragment instanceof NotificationsViewModel) {
            notificationsViewModel = (NotificationsViewModel) fragment;
        }

        // Reading getConfig resolves the activity-scoped SettingsViewModel, so the fragment must
        // be attached to an activity here.
        if (!(notificationsViewModel == null || notificationsViewModel.getConfig().isNotificationEnabled())) {
            notificationsViewModel.getConfig().signInEvents.emit(null);
            valid = false;
        }
        return valid;
    }

    public static void navigateToCreateDialog(NotificationsNavigatorHolder notificationsNavigatorHolder,
                                              String arn,
                                              String region,
                                              String eventType,
                                              String arnContext) {
        Fragment fragment = notificationsNavigatorHolder.fragment;

        // region and arnContext must be non-null and fail fast here; arn and eventType are passed
        // on as given, possibly null.
        region.getClass();
        arnContext.getClass();

        NavigationViewModel presenter = notificationsNavigatorHolder.getPresenter();
        // The already-current check comes before canNavigate so a repeated request emits no
        // sign-in event.
        if (presenter.isCurrent(R.id.configurationCreateDialog)) {
        } else if (!canNavigate(fragment)) {
        } else {
            NavDirections directions = null;
            // Three source screens have their own create-dialog action, each given the same four
            // values; other fragments get null directions and no navigation.
            if (fragment instanceof NotificationsCenterEmptyScreen) {
                NotificationsCompanionHolder.Companion.getClass();
                directions = new ConfigurationCreateDialogAction(arn, region, eventType, arnContext);
            } else if (fragment instanceof ConfigurationsCenterScreen) {
                directions = new ConfigurationCreateDialogAction2(arn, region, eventType, arnContext);
            } else if (fragment instanceof NotificationsCenterScreen) {
                directions = new ActionToConfigurationCreateDialog(arn, region, eventType, arnContext);
            }

            notificationsNavigatorHolder.navigate(directions);
        }
    }

    @Override
    public final int getNavHostId() {
        // Identifies this navigator's host by the tab's menu item id.
        return tabId;
    }

}
