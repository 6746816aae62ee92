/*
 * Builds the server-driven page request that loads notification details for one resource ARN, and
 * turns notification timestamps into relative text. buildNotificationsRequest nests an SDK call
 * description inside a parameters object and puts the ARN's region in the request's custom data;
 * formatRelativeTime compares a timestamp with the system clock. The singleton also acts as a
 * main-thread coroutine scope and a Koin component.
 */
package app.di;

import android.content.Context;

import app.jsonmatch.DurationFormatter;

import app.notifications2.NotificationEventType;

import app.util.KoinHolder;

import arn.Arn;
import arn.ArnFactoryCompanion;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.miroza.PageRequestCustomData;

import kotlinx.datetime.Clock;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElementKt;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.CoroutineScopeKt;

public final class NotificationsRequests implements KoinComponent, CoroutineScope {

    public static final NotificationsRequests instance = new NotificationsRequests();

    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public static ServicePageRequest buildNotificationsRequest(String arn, NotificationEventType eventType) {

        arn.getClass();
        eventType.getClass();

        // extract region from the arn to use it in our call
        String region = ArnFactoryCompanion.parse(arn).region;

        // the arn is escaped so it cannot break out of the JSON string
        String escapedArn = arn.replace("\\", "\\\\").replace("\"", "\\\"");

        // The args value is a JSON document held as one string, not a nested object; the escaped
        // ARN goes into it and the locale is fixed to en_US. Backslashes are escaped before quotes
        // so the backslashes added for quotes are not doubled again, e.g. a"b becomes a\"b.
        Pair[] pairs = new Pair[]{
                new Pair("serviceName", JsonElementKt.JsonPrimitive("software.amazon.awssdk.services.notifications")),
                new Pair("methodName", JsonElementKt.JsonPrimitive(eventType.lookupName)),
                new Pair("args", JsonElementKt.JsonPrimitive("{\"arn\":\"" + escapedArn + "\",\"locale\":\"" + "en_US\"}"))
        };

        Map upMap = MapsKt.mapOf(pairs);

        Map json11UpMap = Collections.singletonMap("sdk", new JsonObject(upMap));
        // Resulting shape: {"parameters": {"sdk": {"serviceName", "methodName", "args"}}}, with
        // methodName taken from the event type's lookupName.
        Map json11Map = Collections.singletonMap("parameters", new JsonObject(Objects.requireNonNull(json11UpMap)));

        HttpMethod method = HttpMethod.Post;

        Map json7Map = Collections.singletonMap("region", JsonElementKt.JsonPrimitive(region));

        Objects.requireNonNull(json7Map);

        Map emptyMap = MapsKt.emptyMap();

        // Only the second map of the custom data carries anything, the ARN's region; the first and
        // third are empty.
        PageRequestCustomData customData = new PageRequestCustomData(emptyMap, json7Map, emptyMap);

        return new ServicePageRequest("mobile/layout", "notifications", "resource", 17, "v2/mobilesdk",
                json11Map, method, customData, null, null);
    }


    public static String formatRelativeTime(long timestamp, Context context) {
        long msAgo = Clock.System.INSTANCE.now().toEpochMilliseconds() - timestamp;
        if (context != null) {
            // Any difference under one minute, including a negative one from a timestamp ahead of
            // the clock, yields the now string; e.g. 30000 ms ago gives now, while 90000 ms ago
            // goes through DurationFormatter into the time_ago template.
            if (msAgo < 60_000L) {
                String string = context.getString(R.string.now);
                string.getClass();
                return string;
            }
            String formatElapsed = DurationFormatter.formatElapsed(msAgo);
            String string2 = context.getString(R.string.time_ago, formatElapsed);
            string2.getClass();
            return string2;
        }
        // Without a context no resource can be read, so the result is an empty string.
        return "";
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Delegates to a MainScope, so coroutines launched on the singleton run on the main
        // dispatcher under a supervisor job.
        return scope.getCoroutineContext();
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getKoin();
    }
}
