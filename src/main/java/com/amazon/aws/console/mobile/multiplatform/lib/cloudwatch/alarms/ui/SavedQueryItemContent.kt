/*
 * Builds the content for each index of a lazy list of saved queries. Each row looks up its query
 * by index and wraps it in a selection container. It then renders the query as a saved-tab query
 * item, marked selected when its id equals selectedSavedQueryId.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryItem
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryTab

fun savedQueryItemContent(
    items: List<QueryDefinition>,
    selectedSavedQueryId: String,
    onSavedQuerySelected: (String) -> Unit
): @Composable() (LazyItemScope.(Int) -> Unit) =
    {
        val item = items[it]
        SelectionContainer {
            // Keyed on the callback and the item, so the click lambda is rebuilt only when either
            // changes and stays the same across recompositions.
            val onQuerySelected = remember(onSavedQuerySelected, item) {
                { onSavedQuerySelected(item.queryDefinitionId) }
            }
            QueryItem(
                QueryTab.Saved,
                item,
                item.queryDefinitionId == selectedSavedQueryId,
                onQuerySelected
            )
        }
    }
