/*
 * Builds, once at class load, a POST ServicePageRequest to "mobile/layout". Its body has a
 * numberOfPagesToRequest entry of 10 and a services entry. The services entry maps
 * "com.amazonaws.services.cloudwatch" to an array of method objects, here just describeAlarms.
 */
package app.bootstrap;

import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class CloudWatchRequests {
    public static final Object defaultValue = null;
    public static final ServicePageRequest mobileServicesRequest;

    // Layout request body: the page count plus the CloudWatch methods to load.
    static {
        JsonPrimitive pageCount = ru.l.b(10);
        is.j_2 pageCountPair = new is.j_2("numberOfPagesToRequest", pageCount);
        Iterable methods = js.o_2.i("describeAlarms");
        ArrayList list = new ArrayList<>(js.o_2.d(methods, 10));
        // Each listed method becomes one JsonObject with a single "method" key, so adding a name
        // here adds one array entry.
        for (String method : (Iterable<String>) methods) {
            list.add(new JsonObject(Collections.singletonMap("method", ru.l.c(method))));
        }
        // The two pairs, page count and then services, are handed to js.x_2.c to form the body
        // map.
        is.j_2[] pairs = new is.j_2[2];
        pairs[0] = pageCountPair;
        Map services = Collections.singletonMap("com.amazonaws.services.cloudwatch", new JsonArray(list));
        JsonObject servicesObject = fm.q1_2.f(services);
        pairs[1] = new is.j_2("services", servicesObject);
        Map body = js.x_2.c(pairs);
        mobileServicesRequest = new ServicePageRequest("mobile/layout", null, "services", 17, "mobileservices", body, HttpMethod.Post, null, null, null, 512, null);
    }
}
