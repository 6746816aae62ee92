/*
 * Watches the lazy list's layout through a snapshot flow and asks the view model for another page
 * when the last item comes into view. The flow emits only when the computed boolean changes, so
 * reaching the end produces one emission rather than one per frame. The loading and non-empty
 * checks stop a second request from stacking on one already in flight, or firing before the first
 * page arrives.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import kotlinx.coroutines.CoroutineScope

/** Requests the next page once the last list item becomes visible. */
class LoadMoreSync(
    private val listState: LazyListState,
    private val viewModel: ResourcesViewModel,
    private val loadingMore: State<Boolean>,
    private val resources: State<List<Resource>>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // With 20 items this is true only while visible index 19 is on screen; an empty list
            // has no visible item and gives false.
            lastVisibleItem != null && lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1
        }
            .collect { isNearEnd ->
                if (isNearEnd && !loadingMore.value && resources.value.isNotEmpty()) {
                    viewModel.loadMoreOnScroll()
                }
            }
    }
}
