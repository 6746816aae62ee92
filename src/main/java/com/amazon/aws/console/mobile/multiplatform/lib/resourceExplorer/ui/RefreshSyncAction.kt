/*
 * Ends a pull-to-refresh by observing the loading and refreshing flags as one pair, clearing
 * refreshing only after a load has both started and finished while refreshing was set.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/** Clears the refreshing flag once loading has finished. */
class RefreshSyncAction(
    private val loading: State<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        var sawLoading = false
        snapshotFlow { loading.value to isRefreshing.value }
            .collect { (isLoading, refreshing) ->
                if (!refreshing) {
                    sawLoading = false
                } else if (isLoading) {
                    sawLoading = true
                } else if (sawLoading) {
                    sawLoading = false
                    isRefreshing.value = false
                }
            }
    }
}
