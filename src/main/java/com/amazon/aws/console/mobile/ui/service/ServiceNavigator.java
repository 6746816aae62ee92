/*
 * Picks a navigation action for a target screen (alarm details, alarm list, cost explorer, service
 * page, log queries) from the type of fragment the caller holds, then hands it on. Callers first
 * wrap their fragment with createNavigationContext. Each navigate method reads holder.fragment and
 * the holder's presenter, checks the current destination to skip repeats, and builds
 * NavDirections, or a NavigationRequest for alarm details. Several branches write into the shared
 * ServiceScreenResolverArgument singletons and put them in the action's bundle under
 * "screenArguments". The JSON encoder and the feature flag source are fetched lazily from the
 * dependency container's root scope.
 */
package com.amazon.aws.console.mobile.ui.service;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDirections;

import app.di.NotificationsNavigatorHolder;

import app.cloudwatch.nav.ActionToCloudWatchMetricAlarmFragment;
import app.cloudwatch.nav.ActionToLogsInsightsFragment;
import app.cloudwatch.nav.ToServiceComposeScreen;
import app.cloudwatch.nav.ActionToServiceScreen;
import app.cloudwatch.nav.ToCloudWatchAlarmListAction;
import app.cloudwatch.nav.ToCloudWatchCompositeAlarmAction;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment;
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabScreenResolver;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen;
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType;
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment;
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment;
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment;
import com.amazon.aws.console.mobile.ui.cloudwatch.navgraph.CloudWatchAlarmListScreen;
import com.amazon.aws.console.mobile.ui.service.home.ServicesHomeFragment;

import app.pageload.ServiceContainerAction;

import service.navigation.ActionServiceComposeScreenToServiceScreenResolver;
import service.navigation.ActionServiceScreenToServiceScreenResolver;

import app.navigation.BaseNavigator;
import app.navigation.NavigationAction;
import app.navigation.NavigationRequest;
import app.navigation.NavigationViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;

import java.util.List;

import kotlinx.serialization.SerializationStrategy;

import app.cloudwatch2.ActionCloudWatchMetricAlarmFragmentToLogsInsightsFragment;
import app.cloudwatch2.ActionToServiceScreenResolver;
import app.cloudwatch2.NavigateToServiceScreenResolver;

import kotlinx.serialization.json.Json;

import navigation.ActionDirections2Kt;

import teltetor.ActionToCompositeAlarmFragment;
import teltetor.ActionToMetricAlarmFragment;

import app.featureflags.FeatureFlagsFetcher;

public final class ServiceNavigator extends BaseNavigator {
  /**
   * The single shared instance; the lazy lookups in the static block reach the container through
   * getKoin on it.
   */
  public static final ServiceNavigator INSTANCE = new ServiceNavigator();
  public static final int serviceGraphId = R.id.service_graph;
  /**
   * Typed as Object, but the static block always stores a kotlin Lazy here, so readers cast it to
   * Lazy before calling getValue.
   */
  public static final Object jsonLazy;
  public static final Object featureFlagsLazy;

  static {
    // Lazily resolved JSON encoder (index 4) and feature flag source (index 5).
    // SYNCHRONIZED means each dependency is looked up once even if first touched from several
    // threads at the same time.
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
    // The lambda runs only on the first getValue, well after INSTANCE has been assigned, because
    // INSTANCE's initializer comes first in static order.
    jsonLazy = LazyKt.lazy(mode, () -> INSTANCE.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(Json.class), null, null));
    featureFlagsLazy = LazyKt.lazy(mode, () -> INSTANCE.getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(FeatureFlagsFetcher.class), null, null));
  }

  /**
   * Wraps a fragment so the navigate methods can read both the fragment, which chooses the action,
   * and its presenter, which checks and performs navigation.
   */
  public static NotificationsNavigatorHolder createNavigationContext(Fragment fragment) {
    return new NotificationsNavigatorHolder(fragment);
  }

  /**
   * Opens the detail page for one alarm, passed as a JSON string together with its ARN, a flag and
   * the federated identity. Nothing happens if the matching detail page is already the current
   * destination.
   */
  public static void navigateToCloudWatchAlarm(NotificationsNavigatorHolder notificationsNavigatorHolder, CWMetricAlarm cWMetricAlarm, String alarmArn, boolean alarmFlag, String federatedIdentity) {
    Fragment fragment = notificationsNavigatorHolder.fragment;
    // The alarm is encoded with its generated serializer so it can travel as a plain string
    // argument.
    String alarmJson = ((Json) ((Lazy) jsonLazy).getValue()).encodeToString((SerializationStrategy) CWMetricAlarm.Companion.serializer(), cWMetricAlarm);
    NavDirections directions;
    // A non-null alarm rule sends the alarm to the composite detail page; an alarm without one
    // goes to the metric detail page.
    if (cWMetricAlarm.getAlarmRule() != null) {
      if (notificationsNavigatorHolder.getPresenter().isCurrent(R.id.cloudWatchCompositeAlarmFragment)) {
        return;
      }
      // Callers on the alarm list screen use that screen's own action; any other fragment uses the
      // global composite action.
      if (fragment instanceof CloudWatchAlarmListScreen) {
        directions = new ActionToCompositeAlarmFragment(alarmJson, alarmArn, alarmFlag, federatedIdentity);
      } else {
        directions = new ToCloudWatchCompositeAlarmAction(alarmJson, alarmArn, alarmFlag, federatedIdentity);
      }
    } else {
      if (notificationsNavigatorHolder.getPresenter().isCurrent(R.id.cloudWatchMetricAlarmFragment)) {
        return;
      }
      if (fragment instanceof CloudWatchAlarmListScreen) {
        directions = new ActionToMetricAlarmFragment(alarmJson, alarmArn, alarmFlag, federatedIdentity);
      } else {
        // The global metric action is not itself NavDirections, so toNavDirections converts it.
        directions = ActionDirections2Kt.toNavDirections(new ActionToCloudWatchMetricAlarmFragment(alarmJson, alarmArn, alarmFlag, federatedIdentity));
      }
    }
    NavigationViewModel presenter = notificationsNavigatorHolder.getPresenter();
    int actionId = directions.getActionId();
    Bundle bundle = directions.getArguments();
    // Unlike the other methods, this one navigates through the presenter as a NAVIGATE request
    // built from the action id and argument bundle, not through holder.navigate.
    presenter.navigate(new NavigationRequest(NavigationAction.NAVIGATE, actionId, null, bundle, 0, null, 32));
  }

  /**
   * With a mask value of 2 namespace becomes null, and with 8 federatedIdentity becomes null. For
   * example, a mask of 10 (2|8) nulls both. navigateToCloudWatchAlarms passes 0, which keeps both.
   */
  public static void navigateToCloudWatchAlarms$default(ServiceNavigator serviceNavigator, NotificationsNavigatorHolder notificationsNavigatorHolder, CloudWatchAlarmsType cloudWatchAlarmsType, String namespace, String federatedIdentity, int mask) {
    NavDirections directions = null;
    if ((mask & 2) != 0) {
      namespace = null;
    }
    if ((mask & 8) != 0) {
      federatedIdentity = null;
    }
    // Returns early when the alarm list is already the current destination, so a second call does
    // not push another copy.
    if (notificationsNavigatorHolder.getPresenter().isCurrent(R.id.cloudWatchAlarmListScreen)) {
      return;
    }
    Fragment fragment = notificationsNavigatorHolder.fragment;
    // Only resolver and dashboard callers get an action; for any other fragment, directions stays
    // null and is passed to holder.navigate as null.
    if (fragment instanceof ServiceScreenResolver) {
      directions = new ToCloudWatchAlarmListAction(cloudWatchAlarmsType, namespace, federatedIdentity);
    } else if (fragment instanceof DashboardHomeScreen) {
      ActionOnlyNavDirections actionDirections = new ActionOnlyNavDirections(R.id.action_global_service_graph_from_dashboard);
      directions = actionDirections;
      ServiceScreenResolverArgument.CWAlarmsList cWAlarmsList = ServiceScreenResolverArgument.CWAlarmsList.INSTANCE;
      // The alarm type is written into the shared singleton. Its creator rebuilds it by returning
      // that same INSTANCE, so the receiver sees the value the singleton currently holds.
      cWAlarmsList.getParamAlarmType().value = cloudWatchAlarmsType;
      actionDirections.getArguments().putParcelable("screenArguments", cWAlarmsList);
    }
    notificationsNavigatorHolder.navigate(directions);
  }

  /**
   * Passes mask 0, so namespace and federatedIdentity go through unchanged.
   */
  public static void navigateToCloudWatchAlarms(NotificationsNavigatorHolder notificationsNavigatorHolder, CloudWatchAlarmsType cloudWatchAlarmsType, String namespace, String federatedIdentity) {
    navigateToCloudWatchAlarms$default(INSTANCE, notificationsNavigatorHolder, cloudWatchAlarmsType, namespace, federatedIdentity, 0);
  }

  /**
   * Cost explorer has its own action id for the resolver and for services home; any other caller
   * passes null on to holder.navigate.
   */
  public static void navigateToCostExplorer(NotificationsNavigatorHolder notificationsNavigatorHolder) {
    ActionOnlyNavDirections actionDirections;
    Fragment fragment = notificationsNavigatorHolder.fragment;
    if (fragment instanceof ServiceScreenResolver) {
      actionDirections = new ActionOnlyNavDirections(R.id.action_serviceScreenResolver_to_costExplorerV2Fragment);
    } else if (fragment instanceof ServicesHomeFragment) {
      actionDirections = new ActionOnlyNavDirections(R.id.action_service_home_to_costExplorerV2Fragment);
    } else {
      actionDirections = null;
    }
    notificationsNavigatorHolder.navigate(actionDirections);
  }

  /**
   * Opens a service page for the request. Resolver and alarm-list callers go straight to the
   * compose page. Other callers go through the service screen resolver: they receive the request
   * in the shared ServiceScreen singleton with a resolve flag stored as a string, or, from
   * services home, in a container action.
   */
  public static void navigateToServicePage(NotificationsNavigatorHolder notificationsNavigatorHolder, ServicePageRequest servicePageRequest, boolean shouldResolve) {
    boolean isEnabled = ((FeatureFlagsFetcher) ((Lazy) featureFlagsLazy).getValue()).isEnabled("layout-modernization-3-17-1");
    if (!shouldResolve) {
      List serviceDestinations = CollectionsKt.listOf(new Integer[]{R.id.serviceScreen, R.id.serviceComposeScreen, R.id.metricsFragment,
          R.id.alarmsFragment});
      // When there is no current entry, -20 is compared instead; no resource id in the list
      // matches it, so navigation proceeds.
      NavBackStackEntry currentEntry = notificationsNavigatorHolder.getPresenter().currentEntry;
      // Skip when a service page is already shown.
      if (serviceDestinations.contains(currentEntry != null ? currentEntry.getDestination().getId() : -20)) {
        return;
      }
    }
    Fragment fragment = notificationsNavigatorHolder.fragment;
    NavDirections directions;
    // Only callers that are neither the resolver nor the alarm list are matched against the
    // fragment types below.
    if (!(fragment instanceof ServiceScreenResolver) && !(fragment instanceof CloudWatchAlarmListScreen)) {
      if (/* fragment instanceof ServiceScreen pending */ false) {
        ServiceScreenResolverArgument.ServiceScreen serviceScreen = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
        serviceScreen.getParamServicePageRequest().value = servicePageRequest;
        serviceScreen.getShouldResolveServicePageRequest().stringValue = String.valueOf(shouldResolve);
        directions = new ActionServiceScreenToServiceScreenResolver(serviceScreen);
      } else if (fragment instanceof ServiceComposeScreen) {
        ServiceScreenResolverArgument.ServiceScreen serviceScreen2 = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
        serviceScreen2.getParamServicePageRequest().value = servicePageRequest;
        serviceScreen2.getShouldResolveServicePageRequest().stringValue = String.valueOf(shouldResolve);
        directions = new ActionServiceComposeScreenToServiceScreenResolver(serviceScreen2);
      } else if (fragment instanceof CloudWatchCompositeAlarmFragment) {
        ServiceScreenResolverArgument.ServiceScreen serviceScreen3 = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
        serviceScreen3.getParamServicePageRequest().value = servicePageRequest;
        serviceScreen3.getShouldResolveServicePageRequest().stringValue = "true";
        directions = new ActionToServiceScreenResolver(serviceScreen3);
      } else if (fragment instanceof CloudWatchMetricAlarmFragment) {
        ServiceScreenResolverArgument.ServiceScreen serviceScreen4 = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
        serviceScreen4.getParamServicePageRequest().value = servicePageRequest;
        serviceScreen4.getShouldResolveServicePageRequest().stringValue = "true";
        directions = new NavigateToServiceScreenResolver(serviceScreen4);
      } else {
        ActionOnlyNavDirections actionDirections;
        // The notifications center and notifications tab share one global action and differ only
        // in the forced resolve flag.
        if (fragment instanceof NotificationsCenterScreen) {
          actionDirections = new ActionOnlyNavDirections(R.id.action_global_service_graph_from_notifications);
          directions = actionDirections;
          ServiceScreenResolverArgument.ServiceScreen serviceScreen5 = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
          serviceScreen5.getParamServicePageRequest().value = servicePageRequest;
          serviceScreen5.getShouldResolveServicePageRequest().stringValue = "false";
          actionDirections.getArguments().putParcelable("screenArguments", serviceScreen5);
        } else if (fragment instanceof NotificationsTabScreenResolver) {
          actionDirections = new ActionOnlyNavDirections(R.id.action_global_service_graph_from_notifications);
          directions = actionDirections;
          ServiceScreenResolverArgument.ServiceScreen serviceScreen6 = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
          serviceScreen6.getParamServicePageRequest().value = servicePageRequest;
          serviceScreen6.getShouldResolveServicePageRequest().stringValue = "true";
          actionDirections.getArguments().putParcelable("screenArguments", serviceScreen6);
        } else {
          ActionOnlyNavDirections actionDirections2;
          if (fragment instanceof DashboardHomeScreen) {
            actionDirections2 = new ActionOnlyNavDirections(R.id.action_global_service_graph_from_dashboard);
            ServiceScreenResolverArgument.ServiceScreen serviceScreen7 = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
            serviceScreen7.getParamServicePageRequest().value = servicePageRequest;
            serviceScreen7.getShouldResolveServicePageRequest().stringValue = String.valueOf(shouldResolve);
            actionDirections2.getArguments().putParcelable("screenArguments", serviceScreen7);
            directions = actionDirections2;
          } else if (fragment instanceof ServicesHomeFragment) {
            // Services home uses a container action that carries the request directly, with no
            // resolver argument and no flag.
            directions = new ServiceContainerAction(servicePageRequest);
          } else if (fragment instanceof ResourceExplorerTabFragment) {
            actionDirections2 = new ActionOnlyNavDirections(R.id.action_global_service_graph_from_resource_explorer);
            ServiceScreenResolverArgument.ServiceScreen serviceScreen8 = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
            serviceScreen8.getParamServicePageRequest().value = servicePageRequest;
            serviceScreen8.getShouldResolveServicePageRequest().stringValue = String.valueOf(shouldResolve);
            actionDirections2.getArguments().putParcelable("screenArguments", serviceScreen8);
            directions = actionDirections2;
          } else if (!(fragment instanceof FeedTabFragment)) {
            directions = null;
          } else {
            actionDirections2 = new ActionOnlyNavDirections(R.id.action_global_service_graph_from_feed);
            ServiceScreenResolverArgument.ServiceScreen serviceScreen9 = ServiceScreenResolverArgument.ServiceScreen.INSTANCE;
            serviceScreen9.getParamServicePageRequest().value = servicePageRequest;
            serviceScreen9.getShouldResolveServicePageRequest().stringValue = String.valueOf(shouldResolve);
            actionDirections2.getArguments().putParcelable("screenArguments", serviceScreen9);
            directions = actionDirections2;
          }
        }
      }
    } else if (isEnabled) {
      directions = ActionDirections2Kt.toNavDirections(new ToServiceComposeScreen(servicePageRequest));
    } else {
      // The classic page (tab.services.ServiceScreen, pending) is not built: as ServicePageRouter does, it opens the compose page.
      directions = ActionDirections2Kt.toNavDirections(new ToServiceComposeScreen(servicePageRequest));
    }
    notificationsNavigatorHolder.navigate(directions);
  }

  /**
   * Opens the log query screen with an optional preset query, log groups, region, time range,
   * account and identity. The resolver and metric-alarm callers pass these values in their
   * actions. The dashboard passes only the LogsInsights singleton under "screenArguments", and any
   * other caller passes null to holder.navigate.
   */
  public static void navigateToLogsInsights(NotificationsNavigatorHolder notificationsNavigatorHolder, String query, List logGroupArns, String region, String startTime, String endTime, String accountId, String federatedIdentity) {
    Fragment fragment = notificationsNavigatorHolder.fragment;
    boolean isResolver = fragment instanceof ServiceScreenResolver;
    String[] noArns = null;
    NavDirections directions = null;
    if (isResolver) {
      // The actions take String[], so the list is copied into an array sized to it (two ARNs give
      // a String[2]); a null list stays null.
      String[] arns = logGroupArns != null ? (String[]) logGroupArns.toArray(new String[0]) : noArns;
      directions = ActionDirections2Kt.toNavDirections(new ActionToLogsInsightsFragment(query, arns, region, startTime, endTime, accountId, federatedIdentity));
    } else if (fragment instanceof CloudWatchMetricAlarmFragment) {
      String[] arns = logGroupArns != null ? (String[]) logGroupArns.toArray(new String[0]) : noArns;
      directions = new ActionCloudWatchMetricAlarmFragmentToLogsInsightsFragment(query, arns, region, startTime, endTime, accountId, federatedIdentity);
    } else if (fragment instanceof DashboardHomeScreen) {
      ActionOnlyNavDirections actionDirections = new ActionOnlyNavDirections(R.id.action_global_service_graph_from_dashboard);
      directions = actionDirections;
      ServiceScreenResolverArgument.LogsInsights logsInsights = ServiceScreenResolverArgument.LogsInsights.INSTANCE;
      actionDirections.getArguments().putParcelable("screenArguments", logsInsights);
    }
    notificationsNavigatorHolder.navigate(directions);
  }

  /**
   * Passes null for every optional value, so the query screen opens with no preset query, log
   * groups, region, times, account or identity.
   */
  public static void navigateToLogsInsights$default(ServiceNavigator serviceNavigator, NotificationsNavigatorHolder notificationsNavigatorHolder) {
    navigateToLogsInsights(notificationsNavigatorHolder, null, null, null, null, null, null, null);
  }

  /**
   * Logs Insights with no preset query (the service screen resolver's logsInsights targets).
   */
  public static void navigateToDefaultLogsInsights(NotificationsNavigatorHolder notificationsNavigatorHolder) {
    navigateToLogsInsights$default(INSTANCE, notificationsNavigatorHolder);
  }

  /**
   * Tells BaseNavigator which navigation graph this navigator targets.
   */
  @Override
  public final int getNavHostId() {
    return serviceGraphId;
  }
}
