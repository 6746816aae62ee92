package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

// Watches whether the list is scrolled near its end and requests more alarms when it is.
internal suspend fun CoroutineScope.observeNearEnd(
    listState: LazyListState,
    viewModel: CloudWatchAlarmListViewModel,
    viewState: State<CloudWatchAlarmListViewModel.ViewState?>,
    isRefreshing: MutableState<Boolean>,
    isFilterChangeLoading: MutableState<Boolean>
) {
    // Reading listState and the load states inside snapshotFlow makes the check rerun on scroll
    // and load changes; distinctUntilChanged passes only flips, so the collector sees true once per
    // arrival near the end and again each time a load ends while the list is still near its end.
    snapshotFlow {
        listState.isNearEnd() &&
            (viewState.value as? CloudWatchAlarmListViewModel.ViewState.Success)?.isLoadingMore == false &&
            !isRefreshing.value &&
            !isFilterChangeLoading.value
    }
        .distinctUntilChanged()
        .collect(CloudWatchAlarmListLoadMoreCollector(viewModel, viewState, isRefreshing, isFilterChangeLoading))
}
