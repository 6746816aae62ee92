/*
 * Fetches a layout for the current region by sending a GET with the common headers to the layout
 * endpoint. It returns null on any non-200 status or an empty body; otherwise it decodes the body
 * as `LayoutResponse`.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

import com.amazon.aws.console.mobile.multiplatform.lib.network.model.LayoutResponse
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

internal suspend fun NetworkingService.requestLayoutBody(
    identifier: String,
    shouldSkipACMAHeaders: Boolean
): LayoutResponse? {
    // Slashes in the identifier are percent-encoded, so "a/b" is sent as the query "a%2Fb".
    val url =
        "${clientConfig.API_URL}/2012-11-05/${regionManager.currentRegionForKMP.id}/mobile/layout?${
            identifier.replace("/", "%2F")
        }"

    val response = requestSynchronously(
        url = url,
        headers = commonHeaders,
        method = HttpMethod.Get,
        null,
        skipACMAHeaders = shouldSkipACMAHeaders
    )

    if (response.status != HttpStatusCode.OK) {
        return null
    }

    val responseBody = response.bodyAsText()
    // The text is checked before decoding so that an empty 200 response yields null.
    if (responseBody.isEmpty()) {
        return null
    }
    return response.body<LayoutResponse>()
}
