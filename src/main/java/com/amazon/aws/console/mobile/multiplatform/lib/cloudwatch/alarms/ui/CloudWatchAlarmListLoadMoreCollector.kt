/*
 * Receives near-end signals from a flow and asks the view model for the next page of alarms. It
 * does so only when the signal is true and the current state allows a load.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmListViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CloudWatchAlarmListLoadMoreCollector(
    private val viewModel: CloudWatchAlarmListViewModel,
    private val viewState: State<CloudWatchAlarmListViewModel.ViewState?>,
    private val isRefreshing: MutableState<Boolean>,
    private val isFilterChangeLoading: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Any state other than Success, including null, becomes null here and blocks loading; the
        // checks read state at emission time, so a load or refresh begun since then still stops
        // the call.
        val currentViewState = viewState.value as? CloudWatchAlarmListViewModel.ViewState.Success

        // Only load more if we're not already loading and near the end.
        if (
            value &&
                currentViewState != null &&
                !currentViewState.isLoadingMore &&
                !isRefreshing.value &&
                !isFilterChangeLoading.value
        ) {
            // Check if there are more pages before triggering load
            if (currentViewState.hasMore) {
                // When hasMore is false, a true signal is dropped; with distinctUntilChanged
                // upstream, another request needs the signal to go false and back to true.
                viewModel.loadMoreAlarms()
            }
        }
    }
}
