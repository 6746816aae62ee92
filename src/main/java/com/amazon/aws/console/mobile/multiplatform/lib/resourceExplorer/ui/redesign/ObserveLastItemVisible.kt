package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel

/**
 * Observes when the last item becomes visible and triggers loadMore if eligible.
 */
private suspend fun observeLoadMore(
    listState: LazyListState,
    viewModel: ResourcesViewModel,
    loadingMore: State<Boolean>,
    resources: State<List<Resource>>
) {
    // snapshotFlow emits only when the boolean changes, so a load fires once per arrival at the
    // end, not on every scroll frame.
    snapshotFlow { lastItemVisible(listState) }
        .collect { visible ->
            if (visible && !loadingMore.value && resources.value.isNotEmpty()) {
                viewModel.loadMoreOnScroll()
            }
        }
}

/** True when the last visible item is the last item of the list. */
private fun lastItemVisible(listState: LazyListState): Boolean {
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
    // An empty list has no visible items and yields false; with one item, index 0 equals count
    // minus one.
    return lastVisible != null && lastVisible.index == listState.layoutInfo.totalItemsCount - 1
}
