/*
 * Opens service pages from a NotificationsNavigatorHolder. The health-events, target and alarms
 * methods build a navigation context from the holder's fragment and hand it to ServiceNavigator,
 * while navigateToCostExplorer navigates through the holder's presenter instead.
 * launchHealthEvents builds its own request body as nested JSON, and launchTarget leaves the
 * mapping to RequestMapper. The single instance is created in the static block and reports the
 * home tab's menu item id as its nav host id.
 */
package app.actions3;

import androidx.fragment.app.Fragment;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType;
import com.amazon.aws.console.mobile.ui.service.ServiceNavigator;

import app.cloudwatch.nav.HealthEventType;

import app.di.NotificationsNavigatorHolder;

import app.navigation.BaseNavigator;
import app.navigation.NavigationAction;
import app.navigation.NavigationRequest;

import app.bootstrap.RequestMapper;

import app.list.Target;

import app.tabs.HomeTab;

import app.util.BytesAndJsonUtils;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.Lazy;
import kotlin.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/** Launches service pages and navigation destinations */
public final class ServicePageLauncher extends BaseNavigator {
    /**
     * Shared singleton. ActionHandlerFragment.createTargetHandler reads it, which makes this
     * static setup run.
     */
    public static final ServicePageLauncher instance;
    public static final int pageId;
    static {
      instance = new ServicePageLauncher();
      // The id is read once when the class loads, so getNavHostId returns the same value for the
      // life of the process.
      pageId = HomeTab.HOME.menuItemId;
    }

    @Override
    public final int getNavHostId() {
        return pageId;
    }

    public static void launchHealthEvents(NotificationsNavigatorHolder holder, HealthEventType healthFilter) {
        // AWS Health describeEvents request; a filter limits it to open or upcoming events
        // of the given category that started within the last seven days
        ServiceNavigator serviceNavigator = ServiceNavigator.INSTANCE;
        Fragment fragment = holder.fragment;
        serviceNavigator.getClass();
        NotificationsNavigatorHolder navContext = ServiceNavigator.createNavigationContext(fragment);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Field 5 is Calendar.DATE, so this moves the current time back seven days. The result is
        // used only when a filter is given.
        calendar.add(5, -7);
        Date time = calendar.getTime();
        Map map;
        // Without a filter, the request asks only for up to 100 events, with no status, category
        // or time restriction.
        if (healthFilter == null) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("locale", "en");
            pairs[1] = new Pair("maxResults", "100");
            map = MapsKt.mapOf(pairs);
        } else {
            Pair[] pairs2 = new Pair[2];
            pairs2[0] = new Pair("locale", "en");
            Pair[] pairs3 = new Pair[3];
            // With a filter, the map becomes
            // {"locale":"en","filter":{"eventStatusCodes":["open","upcoming"],"eventTypeCategories":[wireName],"startTimes":[{"from":"<UTC
            // time>"}]}}.
            List listOf = ArraysKt.asList(new String[]{"open", "upcoming"});
            pairs3[0] = new Pair("eventStatusCodes", listOf);
            List listOf2 = CollectionsKt.listOf(healthFilter.wireName);
            pairs3[1] = new Pair("eventTypeCategories", listOf2);
            time.getClass();
            // The time is formatted in UTC, as its 'Z' says. Locale.US keeps the digits ASCII.
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            String format = utc.format(time);
            format.getClass();
            Map singletonMap = Collections.singletonMap("from", format);
            singletonMap.getClass();
            List listOf3 = CollectionsKt.listOf(singletonMap);
            pairs3[2] = new Pair("startTimes", listOf3);
            Map mapOf = MapsKt.mapOf(pairs3);
            pairs2[1] = new Pair("filter", mapOf);
            map = MapsKt.mapOf(pairs2);
        }
        Pair[] pairs4 = new Pair[3];
        JsonPrimitive element = JsonElementKt.JsonPrimitive("com.amazonaws.services.health");
        pairs4[0] = new Pair("serviceName", element);
        JsonPrimitive element2 = JsonElementKt.JsonPrimitive("describeEvents");
        pairs4[1] = new Pair("methodName", element2);
        // The args map is first encoded to JSON text and then wrapped as a string primitive. The
        // page therefore receives the arguments as a quoted string inside the sdk object, not as a
        // nested object.
        JsonPrimitive jsonPrimitive = JsonElementKt.JsonPrimitive(BytesAndJsonUtils.encodeMapToJsonString(map, (Json) ((Lazy) ServiceNavigator.jsonLazy).getValue()));
        pairs4[2] = new Pair("args", jsonPrimitive);
        Map mapOf2 = MapsKt.mapOf(pairs4);
        Map sdk = Collections.singletonMap("sdk", new JsonObject(mapOf2));
        // The final shape is
        // {"parameters":{"sdk":{"serviceName":...,"methodName":"describeEvents","args":"<json
        // text>"}}}.
        Map parameters = Collections.singletonMap("parameters", new JsonObject(Objects.requireNonNull(sdk)));
        parameters.getClass();
        // The request is sent with HttpMethod.Post and carries the parameters map built above.
        ServiceNavigator.navigateToServicePage(navContext, new ServicePageRequest("mobile/layout", "awsHealth", "events/list", 17, "mobilesdk", parameters, HttpMethod.Post, null, null, null), true);
    }

    /**
     * The whole page request comes from RequestMapper's mapping of the target. A null target
     * throws a NullPointerException at the getClass() check, before any navigation.
     */
    public static void launchTarget(NotificationsNavigatorHolder holder, Target componentTarget) {
        componentTarget.getClass();
        ServiceNavigator containerPageLauncher = ServiceNavigator.INSTANCE;
        Fragment fragment = holder.fragment;
        containerPageLauncher.getClass();
        NotificationsNavigatorHolder navContext = ServiceNavigator.createNavigationContext(fragment);
        ServiceNavigator.navigateToServicePage(navContext, RequestMapper.toServicePageRequest(componentTarget), true);
    }

    /**
     * Opens the alarms view for the given alarm type, using a context built from the holder's
     * fragment. A null type throws before any navigation starts.
     */
    public static void launchAlarms(NotificationsNavigatorHolder holder, CloudWatchAlarmsType cloudWatchAlarmsType) {
        cloudWatchAlarmsType.getClass();
        ServiceNavigator containerPageLauncher = ServiceNavigator.INSTANCE;
        Fragment fragment = holder.fragment;
        containerPageLauncher.getClass();
        ServiceNavigator.navigateToCloudWatchAlarms$default(containerPageLauncher, ServiceNavigator.createNavigationContext(fragment), cloudWatchAlarmsType, null, null, 14);
    }

    /**
     * Navigates from the dashboard home screen with a fixed action id through the holder's
     * presenter, without building a page request.
     */
    public static void navigateToCostExplorer(NotificationsNavigatorHolder holder) {
        holder.getPresenter().navigate(new NavigationRequest(NavigationAction.NAVIGATE, R.id.action_dashboardHomeScreen_to_costExplorer, null, null, 0, null, 32));
    }
}
