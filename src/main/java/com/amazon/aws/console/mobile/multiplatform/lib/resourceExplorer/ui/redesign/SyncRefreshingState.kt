package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/**
 * Syncs isRefreshing state with actual resource loading completion.
 */
private suspend fun syncRefreshing(
    loading: State<Boolean>,
    isRefreshing: MutableState<Boolean>
) {
    // Clear the refreshing flag once loading is no longer in progress.
    snapshotFlow { loading.value to isRefreshing.value }
        .collect { (isLoading, refreshing) ->
            if (!isLoading && refreshing) isRefreshing.value = false
        }
}
