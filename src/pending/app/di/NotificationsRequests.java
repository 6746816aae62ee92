package app.di;

import android.content.Context;

import app.jsonmatch.DurationFormatter;
import app.jsonmatch.TransformDataAsInstruction;

import app.notifications2.NotificationEventType;

import app.util.KoinHolder;

import arn.Arn;
import arn.ArnFactory;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.miroza.ServicePageCustomData;

import ht.i_2;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import js.x_2;

import json.JsonElementConverter;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.EmptyMap;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import qt.a0_2;

public final class NotificationsRequests implements KoinComponent, CoroutineScope {

    public static final NotificationsRequests instance = new NotificationsRequests();

    public final lr.a_2 scope = a0_2.e();

    static {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(instance, 0));
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyLookup(instance, 1));
    }

    public static ServicePageRequest buildNotificationsRequest(String arn, NotificationEventType eventType) {

        arn.getClass();
        eventType.getClass();

        // extract region from the arn to use it in our call
        ArnFactory.Companion.getClass();
        String region = Arn.parse(arn).region;

        Object companion = ServicePageRequest.Companion;
        // the arn is escaped so it cannot break out of the JSON string
        String escapedArn = arn.replace("\\", "\\\\").replace("\"", "\\\"");

        Pair[] pairs = new Pair[]{
                new Pair("serviceName", JsonElementConverter.toJson("software.amazon.awssdk.services.notifications")),
                new Pair("methodName", JsonElementConverter.toJson(eventType.lookupName)),
                new Pair("args", JsonElementConverter.toJson("{\"arn\":\"" + escapedArn + "\",\"locale\":\"" + "en_US\"}"))
        };

        Map upMap = x_2.c(pairs);

        Map json11UpMap = Collections.singletonMap("sdk", new JsonObject(upMap));
        Map json11Map = Collections.singletonMap("parameters", new JsonObject(Objects.requireNonNull(json11UpMap)));

        HttpMethod method = HttpMethod.Post;
        Object companion2 = ServicePageCustomData.Companion;

        Map json7Map = Collections.singletonMap("region", JsonElementConverter.toJson(region));

        Objects.requireNonNull(json7Map);

        EmptyMap emptyMap = EmptyMap.INSTANCE;

        ServicePageCustomData customData = new ServicePageCustomData(emptyMap, json7Map, emptyMap);

        return new ServicePageRequest("mobile/layout", "notifications", "resource", 17, "v2/mobilesdk",
                json11Map, method, customData, null, null, 512, null);
    }


    public static String formatRelativeTime(long timestamp, Context context) {
        long msAgo = i_2.a.h().c() - timestamp;
        if (context != null) {
            if (msAgo < 60_000L) {
                String string = context.getString(R.string.now);
                string.getClass();
                return string;
            }
            Object companion = TransformDataAsInstruction.Companion;
            String formatElapsed = DurationFormatter.formatElapsed(msAgo);
            String string2 = context.getString(R.string.time_ago, formatElapsed);
            string2.getClass();
            return string2;
        }
        return "";
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.b;
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getKoin();
    }
}
