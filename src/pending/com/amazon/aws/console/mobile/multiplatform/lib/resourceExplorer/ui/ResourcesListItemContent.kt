/*
 * Renders one row of a lazy resource list: the resource at the given index is drawn as a
 * ResourceCard, followed by a divider unless it is the last row. The card gets the current account
 * id and loading flag, both read from State objects, so a change to either recomposes the row. It
 * also gets a card action object and a snackbar action object that are remembered across
 * recompositions. The card action is rebuilt only when one of its seven remembered inputs changes,
 * and the snackbar action only when coroutineScope changes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import kotlinx.coroutines.CoroutineScope

class ResourcesListItemContent(
    private val items: List<Resource>,
    private val viewModel: ResourcesViewModel,
    private val metadataResolver: ResourceMetadataResolver,
    private val coroutineScope: CoroutineScope,
    private val onResourceClick: (
        Resource,
        ResourceMetadata,
    ) -> Unit,
    private val openInAppBrowser: (String) -> Unit,
    private val recentResourceEnabled: Boolean,
    private val currentAccountId: State<String?>,
    private val loading: State<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val resources: State<List<Resource>>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // items is indexed directly, so index must lie within its bounds.
        val resource = items[index]
        val accountId = currentAccountId.value
        val isLoading = loading.value
        val actions =
            remember(viewModel, resource, metadataResolver, coroutineScope, onResourceClick, openInAppBrowser, recentResourceEnabled) {
                ResourcesScreenCardAction(viewModel, resource, metadataResolver, coroutineScope, onResourceClick, openInAppBrowser, recentResourceEnabled)
            }
        val snackbarAction =
            remember(coroutineScope) {
                ResourcesScreenSnackbarAction(coroutineScope, snackbarHostState)
            }
        ResourceCard(
            resource,
            accountId,
            isLoading,
            actions,
            snackbarAction,
            Modifier
                .padding(horizontal = PADDING_L),
        )

        // No divider after the last resource
        if (index < resources.value.size - 1) {
            // With three resources in the state, rows 0 and 1 draw this divider and row 2 does
            // not. An empty state gives -1, so no row draws one.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = PADDING_L),
            )
        }
    }
}
