/*
 * Declares one suspending fetch contract that takes a path, HTTP method, params and JSON body, and
 * returns an Int paired with a nullable String.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import kotlin.Pair
import kotlinx.serialization.json.JsonElement

internal interface DataFetcherInterface {
    /**
     * Cursor, filters, sortKey and region default to null, so callers may leave them out.
     */
    suspend fun getData(
        path: String,
        method: HttpMethod,
        params: Map<String, Any>,
        body: Map<String, JsonElement>,
        cursor: String? = null,
        filters: SearchFilter? = null,
        sortKey: String? = null,
        region: String? = null
    ): Pair<Int, String?>

}
