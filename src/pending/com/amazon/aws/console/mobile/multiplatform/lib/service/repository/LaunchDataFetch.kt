/*
 * Builds the request parameters at call time, then starts fetchData as a coroutine in the given
 * scope and returns the Deferred that holds its status and body.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Launch the data fetch async operation
 */
internal fun launchDataFetch(
    scope: CoroutineScope,
    repository: ServicePageRepository,
    dataDeferred: Deferred<Pair<Int, String?>>?,
    searchTerm: String?,
    searchFilter: SearchFilter?
): Deferred<Pair<Int, String?>>? {
    // The token update receives a copy, not the repository's own map.
    val dataParameters = repository.dataParameters.toMutableMap()
    val updatedDataParams = repository.updateNextTokenInParameters(dataParameters)
    return scope.async {
        fetchData(repository, updatedDataParams, searchTerm, searchFilter)
    }
}
