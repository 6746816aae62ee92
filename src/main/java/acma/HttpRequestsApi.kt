package acma

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

/**
 * The request members of [HttpRequests] (the Java interface keeps their static defaults half).
 * Every call answers with the status code and the body text; non-2xx replies are returned, not thrown.
 */
interface HttpRequestsApi {

    /** A console API call: [path] under the current (or the given) region, signed with the user's identity. */
    suspend fun requestWithIdentity(
        path: String,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any?>? = null,
        region: String? = null,
        identity: Identity? = null,
        useCache: Boolean? = false,
        retry: Boolean? = true,
        body: String? = null
    ): Pair<Int, String?>

    /** Like [requestWithIdentity], signed with the device identity instead of a user's. */
    suspend fun requestWithDeviceIdentity(
        path: String,
        method: HttpMethod = HttpMethod.Get,
        parameters: Map<String, Any?>? = null
    ): Pair<Int, String?>

    /** Runs [block] again while its result carries a retryable status; [path] names the retry metric. */
    suspend fun <T> retryRequest(path: String, block: suspend () -> T): T

    /** A call to a full URL with the caller's headers and body, answered whole. */
    suspend fun requestWithOptions(
        path: String,
        headers: Map<String, String>? = null,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any?>? = null,
        flag: Boolean = false
    ): NetworkResponse2

    /** A call to a full URL; answers the body text, or null. */
    suspend fun request(
        url: String,
        method: HttpMethod = HttpMethod.Get,
        params: Map<String, Any?>? = null
    ): String?
}
