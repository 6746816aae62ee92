package acma

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.network.model.LayoutResponse
import util.decodeOrNull

/**
 * Fetches and decodes layout configuration replies for ACMA (AWS Console Mobile Application).
 * 
 * Builds the layout request for the given path in the current region, sends it and
 * decodes the reply.
 * 
 * @param client Performs the HTTP requests for layout data
 * @param path Identifies the specific layout configuration
 */
class LayoutFetchCoroutine(
        private val client: ConsoleApiClient,
        private val path: String
) {
    /**
     * Fetches a layout reply for ACMA.
     * 
     * This method performs the following sequence of operations:
     * 1. Constructs the request URL with layout-specific parameters
     * 2. Sends the request to the layout endpoint
     * 3. Checks the HTTP response code
     * 4. Decodes the layout data into typed objects
     * 
     * @return a [LayoutResponse] containing layout configuration if successful
     *         returns `null` if:
     *         - The HTTP response is not 200 (OK)
     *         - The response body is empty
     *         - Decoding the response data fails
     */
    suspend fun fetchLayout(
    ): LayoutResponse? {
        // Slashes are percent-encoded so the path stays a single query value; no other characters
        // are escaped.
        val encodedPath = path.replace("/", "%2F")
        // The region comes from the region manager at call time, so a region change affects the
        // next fetch. Example: path "a/b" in region "us-east-1" gives base +
        // "/2012-11-05/us-east-1/mobile/layout?a%2Fb".
        val requestUrl = client.config.baseUrl +
                "/2012-11-05/" + client.regionManager.currentRegionOrDefault().id + "/mobile/layout?$encodedPath"
        val headers = mapOf("Accept" to "application/json, text/javascript, */*; q=0.01", "Content-Type" to "application/json")
        val response = client.sendRequest(requestUrl, headers, HttpMethod.Get, null, null, null, null, false, false)
        // Only status 200 is accepted; any other 2xx reply, even one with a body, gives null.
        if (response.code == 200) {
            val data = response.body.bytes()
            if (data.isNotEmpty())
            {
                // The body is decoded as UTF-8, and decodeOrNull turns malformed JSON into null
                // instead of an exception.
                return client.json.decodeOrNull(LayoutResponse.serializer(), String(data, Charsets.UTF_8))
            }
        }
        return null
    }
}
