/*
 * Issues one data request through the repository's data fetcher, combining repository state with
 * the caller's parameters and search inputs, and returns the fetcher's result unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import jsonext.asString
import kotlinx.serialization.json.JsonElement

/**
 * Fetch the data via the data fetcher
 */
internal suspend fun fetchData(
    repository: ServicePageRepository,
    updatedDataParams: Map<String, JsonElement>,
    searchTerm: String?,
    searchFilter: SearchFilter?
): Pair<Int, String?> {
    // Pagination goes into a mutable copy, so the caller's map is not changed here; absent custom
    // data becomes an empty map, and an absent region passes null.
    return repository.dataFetcher.getData(
        repository.dataIdentifier,
        repository.httpMethod,
        repository.injectPaginationParameters(
            repository.dataIdentifier,
            updatedDataParams.toMutableMap(),
            repository.pagination
        ),
        repository.pageRequestCustomData?.targetCustomData ?: emptyMap(),
        searchTerm,
        searchFilter,
        repository.layoutIdentifier,
        repository.pageRequestCustomData?.dataRequestCustomData?.get("region")?.asString()
    )
}
