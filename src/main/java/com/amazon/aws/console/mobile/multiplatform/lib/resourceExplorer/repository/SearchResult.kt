package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource

/**
 * Result of a search operation containing resources and optional pagination token.
 *
 * Fields:
 * - [resources]: Discovered resources matching the search criteria
 * - [nextToken]: Pagination token for retrieving the next page
 * - [isSearchApi]: Whether the Search API was used vs List API
 * - [viewArn]: ARN of the resource explorer view that was used for the
 *   search, if any.
 */
data class SearchResult(
    val resources: List<Resource>,
    val nextToken: String?,
    val isSearchApi: Boolean,
    val viewArn: String? = null,
    /**
     * True when the results are known to be incomplete, so a complete
     * empty result can be told apart from a partial one.
     */
    val isPartialResults: Boolean = false,
    /**
     * The region that actually served the results, if known.
     */
    val resolvedRegion: String? = null,
)
