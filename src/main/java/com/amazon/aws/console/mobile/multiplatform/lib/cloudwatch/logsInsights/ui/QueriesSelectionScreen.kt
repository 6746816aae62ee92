package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMADropdownMenu
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformSurfaceColor
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformTopPadding
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Main content composable for the CloudWatch Logs Insights query selection screen.
 *
 * Displays a searchable, tabbed interface for selecting saved or sample queries
 * with grouping by folder structure.
 *
 * @param savedQueries List of user-saved query definitions
 * @param sampleQueries List of system-provided sample query definitions
 * @param onQuerySelected Callback when a query is selected
 * @param onBackClick Callback handed to the search header
 * @param modifier Modifier for customizing the layout
 * @param logCountlyTapMetric Callback for logging user interactions to Countly
 *
 * Features:
 * - Tabbed interface for different query categories
 * - Search filtering on query name and query string, with folder-based grouping
 * - Sticky header folder grouping for organized display
 * - User interaction logging via Countly metrics
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QueriesSelectionContent(
    savedQueries: List<QueryDefinition>,
    sampleQueries: List<QueryDefinition>,
    onQuerySelected: (QueryDefinition) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    logCountlyTapMetric: (ACMATapName, String) -> Unit = { _, _ -> }
) {
    var searchText by remember { mutableStateOf("") }
    var selectedTab by remember { mutableStateOf(QueryTab.Queries) }
    // Selection is tracked by id rather than by object, so it survives list recomposition and tab
    // switches while that query is still shown.
    var selectedQueryId by remember { mutableStateOf<String?>(null) }

    val queriesToDisplay = when (selectedTab) {
        // Saved queries come before samples, so their folders appear first. A folder name used in
        // both lists yields one merged group.
        QueryTab.Queries -> savedQueries + sampleQueries
        QueryTab.Saved -> savedQueries
        QueryTab.Sample -> sampleQueries
    }

    // Keyed on the list and the search text, so grouping is recomputed only when one of them
    // changes. With an empty search every query matches, since contains("") is true. groupBy keeps
    // first-seen order, so folders appear in the order their first query occurs.
    val groupedQueries by remember(queriesToDisplay, searchText) {
        mutableStateOf(
            queriesToDisplay.filter {
                it.name.contains(searchText, ignoreCase = true) ||
                        it.queryString.contains(searchText, ignoreCase = true)
            }.groupBy { query ->
                extractFolderName(query.name)
            }
        )
    }

    AcmaTheme {
        Scaffold(
            containerColor = platformSurfaceColor(),
            contentWindowInsets = WindowInsets.ime
        ) { paddingValues ->
            Column(modifier = modifier.fillMaxSize().padding(top = platformTopPadding())) {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L)) {
                    LogsInsightsSearchHeader(
                        searchText = searchText,
                        onSearchTextChange = { searchText = it },
                        onBackClick,
                        Strings.SEARCH_QUERIES.localized(),
                        Modifier.testTag("logs_insights_queries_search_button"),
                        logCountlyTapMetric = logCountlyTapMetric,
                    )
                    Spacer(modifier = Modifier.height(PADDING_M))
                    Row {
                        ACMADropdownMenu(
                            selected = selectedTab,
                            items = QueryTab.entries,
                            onItemSelected = { tab ->
                                logCountlyTapMetric(ACMATapName.LI_CHANGE_QUERY_TAB, tab.title)
                                selectedTab = tab
                            },
                            itemLabel = { it.title }
                        )
                    }
                }

                // An empty map means that nothing matched the search, or that the selected tab has
                // no queries at all.
                if (groupedQueries.isEmpty()) {
                    Text(
                        Strings.QUERIES_NOT_FOUND.localized(),
                        modifier = Modifier.fillMaxWidth().padding(PADDING_L),
                        color = colorScheme().material.onSurface,
                        textAlign = TextAlign.Center,
                        style = ACMATypography.labelLarge
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(platformSurfaceColor())
                            .weight(FLOAT_XXS),
                        contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())
                    ) {
                        // A header is emitted before its folder's items so it sticks while they
                        // scroll. The "" group has no header, so its items scroll beneath
                        // whichever header came before them.
                        groupedQueries.forEach { (folderName, folderQueries) ->
                            if (folderName.isNotEmpty()) {
                                stickyHeader {
                                    QueryGroupHeader(folderName)
                                }
                            }

                            // Keys must be unique across the whole LazyColumn, not just within a
                            // folder. The same queryDefinitionId in two folders, or in both the
                            // saved and sample lists on the Queries tab, would make LazyColumn
                            // throw.
                            items(
                                items = folderQueries,
                                key = { it.queryDefinitionId }
                            ) { query ->
                                SelectionContainer {
                                    QueryItem(
                                        tab = selectedTab,
                                        query = query,
                                        isSelected = query.queryDefinitionId == selectedQueryId,
                                        onClick = {
                                            selectedQueryId = query.queryDefinitionId
                                            onQuerySelected(query)
                                        },
                                        logCountlyTapMetric = logCountlyTapMetric
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Composable for rendering folder group headers in the query list.
 *
 * @param title The folder name to display as the group header
 */
@Composable
fun QueryGroupHeader(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorScheme().material.surfaceBright)
            .padding(PADDING_M)
            .testTag("logs_insights_query_group_header")
    ) {
        Text(
            text = title,
            color = colorScheme().material.onSurface,
            style = ACMATypography.titleMedium
        )
    }
}

/**
 * Individual query item composable for displaying query information.
 *
 * Renders a single query with title, details and a selection icon.
 *
 * @param tab The current query tab, reported with the tap metric
 * @param query The query definition to display
 * @param isSelected Whether this query is currently selected
 * @param onClick Callback when the query item is clicked
 * @param logCountlyTapMetric Callback for logging user interactions
 */
@Composable
fun QueryItem(
    tab: QueryTab,
    query: QueryDefinition,
    isSelected: Boolean,
    onClick: () -> Unit,
    logCountlyTapMetric: (ACMATapName, String) -> Unit = { _, _ -> }
) {
    // The filled check marks the selected row; every other row gets an outlined circle.
    val icon = if (isSelected) Icons.Filled.CheckCircle else Icons.Outlined.Circle

    Column {
        ListItem(
            headlineContent = {
                Text(
                    text = extractQueryName(query.name),
                    color = colorScheme().material.onSurfaceVariant,
                    style = ACMATypography.bodyLarge
                )
            },
            modifier = Modifier
                .clickable {
                    // The metric value is the full name, folder included, joined to the tab title
                    // with no separator, for example "A/B" + title.
                    logCountlyTapMetric(ACMATapName.LI_SELECT_QUERY, query.name + tab.title)
                    onClick()
                }
                .testTag("logs_insights_query_item_" + query.name),
            supportingContent = {
                Column {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                // The label is bold and the query text after it stays in the
                                // normal weight.
                                append(Strings.QUERY.localized() + ": ")
                            }
                            append(query.queryString)
                        },
                        color = colorScheme().material.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        style = ACMATypography.bodySmall
                    )
                    val logGroupNames = query.logGroupNames
                    // The log groups line and its spacer are left out entirely when the list is
                    // null or empty.
                    if (!logGroupNames.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(PADDING_S))
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(Strings.LOG_GROUPS.localized() + ": ")
                                }
                                // Every log group name is listed, separated by commas, and
                                // ellipsis overflow clips a long list.
                                append(logGroupNames.joinToString(", "))
                            },
                            color = colorScheme().material.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            style = ACMATypography.bodySmall
                        )
                    }
                }
            },
            leadingContent = {
                Icon(
                    icon,
                    Strings.QUERY_ICON.localized(),
                    modifier = Modifier.padding(end = PADDING_S),
                    tint = if (isSelected) {
                        colorScheme().info
                    } else {
                        colorScheme().material.onSurface
                    }
                )
            },
            colors = ListItemDefaults.colors(containerColor = colorScheme().material.surface)
        )
        // A divider follows every item, including the last in each folder.
        HorizontalDivider()
    }
}

/**
 * Extracts the folder name from a query's full path name.
 *
 * Queries may be organized in folders using path-based naming
 * (e.g., "MyFolder/QueryName"). This function extracts the folder
 * portion for grouping purposes.
 *
 * @param queryName The full query name, potentially containing folder path
 * @return The folder name, or empty string if no folder is present
 */
private fun extractFolderName(queryName: String): String {
    // Only the first segment is the folder, so "A/B/C" groups under "A" while the row shows "C";
    // names with no slash share the "" group, which gets no header.
    return if (queryName.contains("/")) {
        // split on a string always returns at least one element, so firstOrNull never yields null
        // here; a leading slash such as "/X" gives "", so that query joins the headerless group.
        queryName.split("/").firstOrNull() ?: ""
    } else {
        ""
    }
}

/**
 * Extracts the display name from a query's full path name.
 *
 * Removes any folder path prefix to show just the query name.
 *
 * @param queryName The full query name, potentially containing folder path
 * @return The display name without folder prefix
 */
private fun extractQueryName(queryName: String): String {
    // The last segment after the final slash is shown, so "A/B/C" displays as "C" and a trailing
    // slash as in "A/" displays as an empty name; split never returns an empty list, so the
    // fallback is never taken.
    return queryName.split("/").lastOrNull() ?: queryName
}
