/*
 * Request helpers that fill in defaulted arguments from a bit mask and run the request on the
 * default coroutine dispatcher. Each static helper casts the HttpRequests it receives to
 * ConsoleApiClient, so only that implementation works with them.
 */
package acma;

import app.region2.RegionManager;
import app.region2.RegionProvider;

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.console.mobile.network.networking.RequestWithIdentityBlock;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import java.util.Map;

public interface HttpRequests extends HttpRequestsApi {
    HttpRequestsDefaults Companion = HttpRequestsDefaults.INSTANCE;

    /**
     * Passes fixed retry arguments, together with the caller's path and block, to
     * ConsoleApiClient.retryRequest and returns whatever that call returns.
     */
    static Object retryRequest(HttpRequests httpRequests, String path, kotlin.jvm.functions.Function1 block, kotlin.coroutines.Continuation continuation) {
        ConsoleApiClient consoleApiClient = (ConsoleApiClient) httpRequests;
        return consoleApiClient.retryRequest(2, 1000L, 20000L, 2, path, block, continuation);
    }

    /**
     * Each set bit in defaultsMask replaces one argument with its default, and bits 1 and 128 are
     * never read. Example: mask 6 (bits 2 and 4) sends GET with null headers, and because bit 8 is
     * clear the identity type is NoIdentity.
     */
    static Object requestWithIdentity$default(HttpRequests httpRequests, String path, HttpMethod httpMethod, Map headers, String region, Identity identity, Boolean useCache, Boolean retry, String httpBody, kotlin.coroutines.Continuation continuation, int defaultsMask) {
        HttpMethod method = (defaultsMask & 2) != 0 ? HttpMethod.Get : httpMethod;
        Map requestHeaders = (defaultsMask & 4) != 0 ? null : headers;
        // There is no identity type parameter: bit 8 picks DefaultIdentity, and otherwise
        // NoIdentity is used.
        IdentityType identityType = (defaultsMask & 8) != 0 ? IdentityType.DefaultIdentity : IdentityType.NoIdentity;
        String regionId = (defaultsMask & 16) != 0 ? null : region;
        Identity userIdentity = (defaultsMask & 32) != 0 ? null : identity;
        Boolean cached = (defaultsMask & 64) != 0 ? Boolean.FALSE : useCache;
        Boolean retried = (defaultsMask & 256) != 0 ? Boolean.TRUE : retry;
        String body = (defaultsMask & 512) != 0 ? null : httpBody;
        ConsoleApiClient consoleApiClient = (ConsoleApiClient) httpRequests;
        // A missing or blank region falls back to the currently selected one
        if (regionId != null) {
            if (kotlin.text.StringsKt.isBlank(regionId)) {
                regionId = ((RegionManager) (RegionProvider) ((kotlin.Lazy) consoleApiClient.getProfileHolder()).getValue()).currentRegionOrDefault().getId();
            }
        } else {
            regionId = ((RegionManager) (RegionProvider) ((kotlin.Lazy) consoleApiClient.getProfileHolder()).getValue()).currentRegionOrDefault().getId();
        }
        // Joins the configured base URL, a fixed version segment, the region id and the path with
        // slashes. For example, region us-east-1 and path queue give base/segment/us-east-1/queue.
        String urlPath = consoleApiClient.getConfig().baseUrl + "/2012-11-05/" + regionId + "/" + path;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // withContext runs the block on Dispatchers.Default and suspends the caller until the
        // block finishes.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(),
                new RequestWithIdentityBlock(consoleApiClient, urlPath, method, requestHeaders, identityType, userIdentity, cached, body,
                retried), continuation);
    }

    
    /**
     * Uses the same mask scheme with its own bit layout: 2 nulls params, 4 sets the method to GET,
     * 8 nulls headers, 16 turns cache off, 32 uses DefaultIdentity instead of NoIdentity, and 64
     * turns the option off. When bit 128 is clear, lastFlagDefaulted is set.
     */
    public static Object requestWithOptions(HttpRequests httpRequests, String path, Map<String, ? extends Object> params, HttpMethod httpMethod, Map<String, String> headers, boolean flag, kotlin.coroutines.Continuation continuation, int defaultsMask) {
        Boolean enabled = Boolean.TRUE;
        Map requestParams = (defaultsMask & 2) != 0 ? null : params;
        HttpMethod method = (defaultsMask & 4) != 0 ? HttpMethod.Get : httpMethod;
        Map requestHeaders = (defaultsMask & 8) != 0 ? null : headers;
        // Caching is on unless bit 16 is set, and no value from the caller feeds into it.
        Boolean useCache = (defaultsMask & 16) != 0 ? Boolean.FALSE : enabled;
        IdentityType identityType = (defaultsMask & 32) != 0 ? IdentityType.DefaultIdentity : IdentityType.NoIdentity;
        boolean option = (defaultsMask & 64) != 0 ? false : flag;
        boolean lastFlagDefaulted = (defaultsMask & 128) == 0;
        ConsoleApiClient consoleApiClient = (ConsoleApiClient) httpRequests;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new SendRequestCoroutine(identityType, consoleApiClient, path, requestParams, method, requestHeaders, useCache, option, lastFlagDefaulted), continuation);
    }
}
