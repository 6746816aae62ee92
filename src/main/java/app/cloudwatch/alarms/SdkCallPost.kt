package app.cloudwatch.alarms

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod

// --- POST calls to the mobile-sdk endpoints ---
// Each returns the whole response (status code and body).

suspend fun ConsoleRepository.callSdk(payload: Map<String, Any?>): Pair<Int, String?> {
    // This goes to the unversioned endpoint, not v2, and callers get both status and body to
    // check.
    val response: Pair<Int, String?> = sdkClient.requestWithIdentity(
        path = "mobilesdk",
        method = HttpMethod.Post,
        params = payload
    )
    return response
}

// POST to the v2 endpoint
suspend fun ConsoleRepository.callSdkV2(payload: Map<String, Any?>): Pair<Int, String?> {
    val response: Pair<Int, String?> = sdkClient.requestWithIdentity(
        path = "v2/mobilesdk",
        method = HttpMethod.Post,
        params = payload
    )
    return response
}

// Same request as callSdkV2
suspend fun ConsoleRepository.callSdkV2Alt(payload: Map<String, Any?>): Pair<Int, String?> {
    // This sends the same url, method and body as callSdkV2, so a change to one does not reach the
    // other.
    val response: Pair<Int, String?> = sdkClient.requestWithIdentity(
        path = "v2/mobilesdk",
        method = HttpMethod.Post,
        params = payload
    )
    return response
}

// POST to the v2 endpoint with useStandardIdentity set
suspend fun ConsoleRepository.callSdkV2Flagged(payload: Map<String, Any?>): Pair<Int, String?> {
    // This differs from callSdkV2 only by useStandardIdentity, so payloads must suit that
    // identity.
    val response: Pair<Int, String?> = sdkClient.requestWithIdentity(
        path = "v2/mobilesdk",
        method = HttpMethod.Post,
        params = payload,
        identity = null // the standard identity: the signed-in user's
    )
    return response
}
