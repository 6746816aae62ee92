package com.amazon.aws.console.mobile.multiplatform.lib.network

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

// Forces a logout on 401 unless the URL is exempt or the request is marked silent.
internal suspend fun NetworkingService.handleUnauthorizedResponse(response: HttpResponse) {
    // Only a 401 triggers logout; exempt URLs and requests carrying the "silent" header leave the
    // session alone.
    if (response.status == HttpStatusCode.Unauthorized && !shouldSkipUnauthorized(response.call.request.url.toString())
        && response.call.request.headers["isSilent"] != "silent") {
        forceLogout.emit(Pair<Boolean, String?>(true, response.call.request.url.toString()))
    }
    // Metrics are logged for every response, including those that forced a logout.
    logResponseMetrics(response.call.request, response)
}
