/*
 * Renders one row of a lazy resource list for a given index, passing a remembered click action and
 * a cross-account flag to MinimalResourceRow. The instance holds the list, view model, resolver
 * and callbacks once, and the lazy list invokes it for each item with that item's index. The two
 * State delegates are read inside invoke, so a change to the current account or to the resource
 * list recomposes the rows. A divider follows every row except the last one in resourcesDelegate's
 * list.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import kotlinx.coroutines.CoroutineScope

/**
 * Two lists are supplied here: rows are taken from items, while the divider check uses the current
 * value of resourcesDelegate.
 */
internal class LazyResourceItemContent(
    private val items: List<Resource>,
    private val viewModel: ResourcesViewModel,
    private val metadataResolver: ResourceMetadataResolver,
    private val coroutineScope: CoroutineScope,
    private val onResourceClick: ResourceClickHandler,
    private val openInAppBrowser: (String) -> Unit,
    private val recentResourceEnabled: Boolean,
    private val currentAccountIdDelegate: State<String?>,
    private val resourcesDelegate: State<List<Resource>>,
) {
    @Composable
    operator fun invoke(
        itemsScope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException if index falls outside items.
        val resource = items[index]
        // The keys cover every argument passed on, so the action is rebuilt only when one of them
        // changes, for example when a different resource lands at this index.
        val clickAction = remember(
            viewModel,
            resource,
            metadataResolver,
            coroutineScope,
            onResourceClick,
            openInAppBrowser,
            recentResourceEnabled,
        ) {
            ResourceClickAction(
                viewModel = viewModel,
                resource = resource,
                metadataResolver = metadataResolver,
                coroutineScope = coroutineScope,
                onResourceClick = onResourceClick,
                openInAppBrowser = openInAppBrowser,
                recentResourceEnabled = recentResourceEnabled,
            )
        }

        // Reading through the delegate subscribes this row to changes in the current account.
        val currentAccountId by currentAccountIdDelegate
        // A row counts as cross-account only when both ids are known and differ. For example,
        // owner 111 with current account 222 shows the owning account, while a null on either side
        // hides it.
        val isCrossAccount = resource.owningAccountId != null &&
            currentAccountId != null &&
            resource.owningAccountId != currentAccountId
        MinimalResourceRow(
            resource = resource,
            showOwningAccount = isCrossAccount,
            onResourceClick = clickAction,
            modifier = Modifier.padding(horizontal = PADDING_L),
        )

        // Divider after each item except last
        val resources by resourcesDelegate
        // With 3 resources, indices 0 and 1 get a divider and index 2 does not. An empty list
        // gives a limit of -1, so no divider is drawn.
        if (index < resources.size - 1) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = PADDING_L),
            )
        }
    }
}
