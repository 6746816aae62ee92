/*
 * Runs one dashboard home navigation action, picked by a fixed variant number, when invoked as a
 * no-argument Kotlin function; the result is always Unit. Variants 0 to 6 first report the tap
 * through the dashboard view model's trackHomeNavigation. They then open a CloudWatch page: a
 * service page request built from JSON parameters, Logs Insights, or an alarms list of a given
 * type. The default variant instead builds an endpoint for the free tier upgrade URL and emits it
 * on the screen client's browser events.
 */
package dashboard.home;

import androidx.fragment.app.Fragment;

import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs;
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction;
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType;
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator;

import app.di.NotificationsNavigatorHolder;

import app.actions3.ServicePageLauncher;

import app.instructions.PaginationParameters;

import actions.Endpoint;

import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType;

import analytics.ElementName;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.Collections;
import java.util.Map;

public final class DashboardHomeActions implements Function0 {
    // Selects which navigation action this instance performs.
    public final int variant;
    /**
     * Provides the dashboard view model, the target handler and the browser event client; it is
     * read afresh on each invoke.
     */
    public final DashboardHomeScreen screen;

    /**
     * Any variant outside 0 to 6 runs the free tier upgrade branch.
     */
    public DashboardHomeActions(DashboardHomeScreen dashboardHomeScreen, int variant) {
        this.variant = variant;
        this.screen = dashboardHomeScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                DashboardHomeScreen dashboardHomeScreen = this.screen;
                // Tracked under the CloudWatch dashboards element with an event name; variants 1,
                // 2, 4 and 5 pass null for the event name instead.
                dashboardHomeScreen.getDashboardViewModel().trackHomeNavigation(ElementName.VIEW_CWD_DASHBOARDS, "ui_dashboard_t_cwd");
                NotificationsNavigatorHolder navigatorHolder = dashboardHomeScreen.createTargetHandler();
                Fragment fragment = navigatorHolder.fragment;
                // The ServiceNavigator branches rebuild a navigation context from the holder's
                // fragment, while the alarms branches hand the holder straight to
                // ServicePageLauncher.
                NotificationsNavigatorHolder createNavigationContext = ServiceNavigator.createNavigationContext(fragment);
                // Builds the body {"parameters": {"sdk": {"serviceName", "methodName":
                // "listDashboards"}, "sort": {"desc": false, "property": "dashboardName"}}}, so
                // dashboards are sorted by name with desc off.
                Pair[] pairArr = new Pair[2];
                Pair[] pairArr2 = new Pair[2];
                JsonPrimitive ofString = JsonElementKt.JsonPrimitive("software.amazon.awssdk.services.cloudwatch");
                pairArr2[0] = new Pair("serviceName", ofString);
                JsonPrimitive ofString2 = JsonElementKt.JsonPrimitive("listDashboards");
                pairArr2[1] = new Pair("methodName", ofString2);
                Map mapOf = kotlin.collections.MapsKt.mapOf(pairArr2);
                JsonObject sdkObject = new JsonObject(mapOf);
                pairArr[0] = new Pair("sdk", sdkObject);
                Pair[] pairArr3 = new Pair[2];
                JsonPrimitive ofBoolean = JsonElementKt.JsonPrimitive(Boolean.FALSE);
                pairArr3[0] = new Pair("desc", ofBoolean);
                JsonPrimitive ofString3 = JsonElementKt.JsonPrimitive("dashboardName");
                pairArr3[1] = new Pair("property", ofString3);
                Map mapOf2 = kotlin.collections.MapsKt.mapOf(pairArr3);
                JsonObject sortObject = new JsonObject(mapOf2);
                pairArr[1] = new Pair("sort", sortObject);
                Map mapOf3 = kotlin.collections.MapsKt.mapOf(pairArr);
                // Collections.singletonMap returns an immutable one-entry map, so these parameters
                // cannot be changed once handed to the request.
                Map singletonMap = Collections.singletonMap("parameters", new JsonObject(mapOf3));
                HttpMethod method = HttpMethod.Post;
                ServiceNavigator.navigateToServicePage(createNavigationContext,
                        new ServicePageRequest("mobile/layout", "cloudWatch", "dashboards/list", 17, "v2/mobilesdk",
                        singletonMap, method, null, null, null), true);
                break;
            }
            case 1: {
                DashboardHomeScreen dashboardHomeScreen = this.screen;
                dashboardHomeScreen.getDashboardViewModel().trackHomeNavigation(ElementName.VIEW_CW_LOG_INSIGHTS, null);
                NotificationsNavigatorHolder navigatorHolder = dashboardHomeScreen.createTargetHandler();
                Fragment fragment = navigatorHolder.fragment;
                // Passes null for each of the seven further arguments.
                ServiceNavigator.navigateToLogsInsights(ServiceNavigator.createNavigationContext(fragment),
                        null, null, null, null, null, null, null);
                break;
            }
            case 2: {
                DashboardHomeScreen dashboardHomeScreen = this.screen;
                dashboardHomeScreen.getDashboardViewModel().trackHomeNavigation(ElementName.VIEW_CW_LOGS, null);
                NotificationsNavigatorHolder navigatorHolder = dashboardHomeScreen.createTargetHandler();
                Fragment fragment = navigatorHolder.fragment;
                NotificationsNavigatorHolder createNavigationContext = ServiceNavigator.createNavigationContext(fragment);
                // Builds the body {"parameters": {"sdk": {"serviceName", "methodName":
                // "describeLogGroups", "numberOfPagesToRequest": 12}}}; unlike variant 0 it has no
                // sort entry.
                Pair[] pairArr = new Pair[3];
                JsonPrimitive ofString = JsonElementKt.JsonPrimitive("com.amazonaws.services.logs");
                pairArr[0] = new Pair("serviceName", ofString);
                JsonPrimitive ofString2 = JsonElementKt.JsonPrimitive("describeLogGroups");
                pairArr[1] = new Pair("methodName", ofString2);
                JsonPrimitive ofInt = JsonElementKt.JsonPrimitive(12);
                pairArr[2] = new Pair("numberOfPagesToRequest", ofInt);
                Map mapOf = kotlin.collections.MapsKt.mapOf(pairArr);
                Map singletonMap = Collections.singletonMap("sdk", new JsonObject(mapOf));
                Map singletonMap2 = Collections.singletonMap("parameters", new JsonObject(singletonMap));
                HttpMethod method = HttpMethod.Post;
                // Pagination starts at 0 with a page size of 100, and the third pagination
                // argument is left null.
                Integer start = 0;
                Integer pageSize = 100;
                PaginationParameters paginationParameters = new PaginationParameters(start, pageSize, null);
                ServiceNavigator.navigateToServicePage(createNavigationContext,
                        new ServicePageRequest("mobile/layout", "cloudWatch", "logs/list", 17, "mobilesdk", singletonMap2,
                        method, null, paginationParameters, null), true);
                break;
            }
            case 3: {
                DashboardHomeScreen dashboardHomeScreen = this.screen;
                dashboardHomeScreen.getDashboardViewModel().trackHomeNavigation(ElementName.IN_ALARM, "ui_dashboard_t_alarmsIA");
                NotificationsNavigatorHolder navigatorHolder = dashboardHomeScreen.createTargetHandler();
                // Opens all alarms and is tracked under the IN_ALARM element with an event name;
                // variant 4 shares that element but opens only alarms in alarm and passes no event
                // name.
                CloudWatchAlarmsType type = CloudWatchAlarmsType.All;
                ServicePageLauncher.launchAlarms(navigatorHolder, type);
                break;
            }
            case 4: {
                DashboardHomeScreen dashboardHomeScreen = this.screen;
                dashboardHomeScreen.getDashboardViewModel().trackHomeNavigation(ElementName.IN_ALARM, null);
                NotificationsNavigatorHolder navigatorHolder = dashboardHomeScreen.createTargetHandler();
                CloudWatchAlarmsType type = CloudWatchAlarmsType.InAlarm;
                ServicePageLauncher.launchAlarms(navigatorHolder, type);
                break;
            }
            case 5: {
                DashboardHomeScreen dashboardHomeScreen = this.screen;
                dashboardHomeScreen.getDashboardViewModel().trackHomeNavigation(ElementName.INSUFFICIENT_DATA, null);
                NotificationsNavigatorHolder navigatorHolder = dashboardHomeScreen.createTargetHandler();
                // Opens alarms with insufficient data.
                CloudWatchAlarmsType type = CloudWatchAlarmsType.Insufficient;
                ServicePageLauncher.launchAlarms(navigatorHolder, type);
                break;
            }
            case 6: {
                DashboardHomeScreen dashboardHomeScreen = this.screen;
                // Tracks the same element and event name as variant 0, but requests the plain
                // cloudWatch list layout with an empty version path and empty parameters.
                dashboardHomeScreen.getDashboardViewModel().trackHomeNavigation(ElementName.VIEW_CWD_DASHBOARDS, "ui_dashboard_t_cwd");
                NotificationsNavigatorHolder navigatorHolder = dashboardHomeScreen.createTargetHandler();
                Fragment fragment = navigatorHolder.fragment;
                NotificationsNavigatorHolder createNavigationContext = ServiceNavigator.createNavigationContext(fragment);
                HttpMethod method = HttpMethod.Post;
                Map emptyParameters = kotlin.collections.MapsKt.emptyMap();
                ServiceNavigator.navigateToServicePage(createNavigationContext,
                        new ServicePageRequest("mobile/layout", "cloudWatch", "list", 17, "", emptyParameters, method, null,
                        null, null), true);
                break;
            }
            default: {
                // The endpoint only carries the values: its URL and browser mode are set here,
                // while title and ready keep whatever Endpoint holds by default.
                Endpoint endpoint = new Endpoint();
                // The URL comes from invoking the provider function held by URLs, so it is read at
                // tap time.
                endpoint.setUrl((String) URLs.INSTANCE.getFreeTierUpgradeUrl().invoke());
                endpoint.setStatus(OpenURLType.INTERNAL_BROWSER);
                String targetUrl = endpoint.getUrl();
                OpenURLType status = endpoint.getStatus();
                String endpointUrl = endpoint.getTitle();
                boolean ready = endpoint.getReady();
                OpenUrlAction action = new OpenUrlAction(targetUrl, status, ready, endpointUrl, null, null, 0);
                // Emits the action paired with null on the client's browser events, leaving the
                // opening to whoever collects that stream; this branch tracks nothing.
                this.screen.getClient().getBrowserEvents().emit(new Pair(action, null));
                break;
            }
        }
        // Every branch breaks to here, so each invoke returns Unit.
        return Unit.INSTANCE;
    }
}
