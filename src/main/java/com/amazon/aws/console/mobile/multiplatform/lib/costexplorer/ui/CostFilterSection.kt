package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.state.ToggleableState
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACompactSearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterDimension
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostFilterOption
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.SectionState
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.RELATED_METRICS_MAX_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The filter row of the cost chart: one pill per filter dimension, two-level filter (tag, cost
 * category) and resource. A pill with selected values shows their count and a clear button;
 * tapping a pill opens its sheet; "Clear all" appears once any filter is set.
 */
@Composable
fun CostFilterPillRow(
    filters: Map<CostFilterDimension, Set<String>>,
    twoLevelFilters: Map<CostTwoLevelFilter, Map<String, Set<String>>>,
    resourceFilter: Map<String, Set<String>>,
    onFilterTapped: (CostFilterDimension) -> Unit,
    onFilterRemoved: (CostFilterDimension) -> Unit,
    onTwoLevelTapped: (CostTwoLevelFilter) -> Unit,
    onTwoLevelRemoved: (CostTwoLevelFilter) -> Unit,
    onResourceTapped: () -> Unit,
    onResourceRemoved: () -> Unit,
    onClearAll: () -> Unit,
) {
    val pills = buildList {
        CostFilterDimension.entries.forEach { dimension ->
            val count = filters[dimension]?.size ?: 0
            add(PillData(dimension.displayName.localized(), count, "cost_filter_pill_${dimension.apiValue}", { onFilterTapped(dimension) }, { onFilterRemoved(dimension) }))
        }
        CostTwoLevelFilter.entries.forEach { filter ->
            val count = twoLevelFilters[filter]?.values?.sumOf { it.size } ?: 0
            add(PillData(filter.displayName.localized(), count, "cost_filter_pill_${filter.name}", { onTwoLevelTapped(filter) }, { onTwoLevelRemoved(filter) }))
        }
        add(
            PillData(
                Strings.COST_EXPLORER_GROUP_RESOURCE.localized(),
                resourceFilter.values.sumOf { it.size },
                "cost_filter_pill_resource",
                onResourceTapped,
                onResourceRemoved,
            ),
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = PADDING_L),
        horizontalArrangement = Arrangement.spacedBy(PADDING_S),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = Strings.COST_EXPLORER_FILTER_BY_LABEL.localized(),
            color = colorScheme().material.onSurfaceVariant,
            style = getACMATypography().labelLarge,
        )
        pills.forEach { pill ->
            FilterChip(
                selected = pill.count > 0,
                onClick = pill.onClick,
                label = { Text(if (pill.count > 0) "${pill.label} (${pill.count})" else pill.label) },
                modifier = Modifier.testTag(pill.testTag),
                trailingIcon = if (pill.count > 0) {
                    {
                        IconButton(onClick = pill.onClear) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                } else {
                    null
                },
            )
        }
        if (pills.any { it.count > 0 }) {
            TextButton(onClick = onClearAll) { Text(Strings.COST_EXPLORER_FILTER_CLEAR_ALL.localized()) }
        }
    }
}

/**
 * The values of one filter dimension: searchable, checkable, applied together. [showId] tells
 * whether a row shows its raw value beside the label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CostFilterValueSheet(
    title: String,
    state: SectionState<List<CostFilterOption>>,
    selected: Set<String>,
    onApply: (Set<String>) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    showId: (CostFilterOption) -> Boolean,
) {
    val pending = remember(selected) { mutableStateOf(selected) }
    var query by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    FilterSheet(onDismiss) {
        SheetTitle(title, Modifier.pointerInput(Unit, CostFilterValueSheetTapHandler(focusManager)))
        SectionContent(state, onRetry) { options ->
            FilterSearchBar(query) { query = it }
            val filtered = options.filter { it.label.contains(query, ignoreCase = true) || it.value.contains(query, ignoreCase = true) }
            if (filtered.isEmpty()) {
                EmptyText(Strings.COST_EXPLORER_FILTER_EMPTY.localized())
            } else {
                val colors = colorScheme()
                LazyColumn(modifier = Modifier.heightIn(max = RELATED_METRICS_MAX_HEIGHT)) {
                    // The first row selects every value shown
                    item {
                        SelectAllRow(filtered.map { it.value }, pending.value) { values, on ->
                            pending.value = if (on) pending.value + values else pending.value - values
                        }
                    }
                    items(filtered.size, ValueSheetItemKeyFunction({ _, option -> option.value }, filtered), ValueSheetItemTypeFunction(filtered)) { index ->
                        with(ValueSheetItemContent(filtered, showId, pending, filtered, colors)) { invoke(index) }
                    }
                }
            }
            ApplyButton { onApply(pending.value) }
        }
    }
}

/**
 * Filtering by resource: first the services with resource-level data, then the resources of the
 * drilled service. Selections of every service are applied together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CostResourceFilterSheet(
    services: SectionState<List<String>>,
    values: SectionState<List<String>>,
    drillService: String?,
    selected: Map<String, Set<String>>,
    onServiceDrilled: (String) -> Unit,
    onBack: () -> Unit,
    onServicesRetry: () -> Unit,
    onValuesRetry: () -> Unit,
    onApply: (Map<String, Set<String>>) -> Unit,
    onDismiss: () -> Unit,
) {
    val pending = remember(selected) { mutableStateOf(selected) }
    val focusManager = LocalFocusManager.current
    TwoLevelSheet(
        title = drillService ?: Strings.COST_EXPLORER_GROUP_RESOURCE.localized(),
        keys = services,
        values = values,
        drillKey = drillService,
        pending = pending,
        onKeyDrilled = onServiceDrilled,
        onBack = onBack,
        onKeysRetry = onServicesRetry,
        onValuesRetry = onValuesRetry,
        onApply = onApply,
        onDismiss = onDismiss,
        headerModifier = Modifier.pointerInput(Unit, CostResourceFilterSheetTapHandler(focusManager)),
    ) { shown, all, toggle ->
        val colors = colorScheme()
        LazyColumn(modifier = Modifier.heightIn(max = RELATED_METRICS_MAX_HEIGHT)) {
            items(shown.size, ResourceValueItemKeyFunction({ _, value -> value }, shown), ResourceValueItemTypeFunction(shown)) { index ->
                with(ResourceValueItemContent(shown, pending.value[drillService].orEmpty(), toggle, shown, colors)) { invoke(index) }
            }
        }
    }
}

/**
 * Filtering by tag or cost category: first the keys (tag keys or cost categories), then the values
 * of the drilled key. Selections of every key are applied together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CostFilterTwoLevelSheet(
    filter: CostTwoLevelFilter,
    keys: SectionState<List<String>>,
    values: SectionState<List<String>>,
    drillKey: String?,
    selected: Map<String, Set<String>>,
    keyLabel: String,
    onKeyDrilled: (String) -> Unit,
    onBack: () -> Unit,
    onKeysRetry: () -> Unit,
    onValuesRetry: () -> Unit,
    onApply: (Map<String, Set<String>>) -> Unit,
    onDismiss: () -> Unit,
) {
    val pending = remember(selected) { mutableStateOf(selected) }
    val focusManager = LocalFocusManager.current
    TwoLevelSheet(
        title = drillKey ?: (Strings.COST_EXPLORER_FILTER_KEY_SHEET_TITLE_PREFIX.localized() + keyLabel),
        keys = keys,
        values = values,
        drillKey = drillKey,
        pending = pending,
        onKeyDrilled = onKeyDrilled,
        onBack = onBack,
        onKeysRetry = onKeysRetry,
        onValuesRetry = onValuesRetry,
        onApply = onApply,
        onDismiss = onDismiss,
        headerModifier = Modifier.pointerInput(Unit, CostFilterTwoLevelSheetTapHandler(focusManager)),
    ) { shown, _, toggle ->
        val colors = colorScheme()
        val key = drillKey.orEmpty()
        LazyColumn(modifier = Modifier.heightIn(max = RELATED_METRICS_MAX_HEIGHT)) {
            items(shown.size, ItemKeyFunction({ _, value -> value }, shown)) { index ->
                with(TwoLevelValueListItem(shown, pending.value[key].orEmpty(), toggle, shown, colors, filter, key)) { invoke(index) }
            }
        }
    }
}

/** The shared two-level layout: a key list with selection counts, or the drilled key's values. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TwoLevelSheet(
    title: String,
    keys: SectionState<List<String>>,
    values: SectionState<List<String>>,
    drillKey: String?,
    pending: MutableState<Map<String, Set<String>>>,
    onKeyDrilled: (String) -> Unit,
    onBack: () -> Unit,
    onKeysRetry: () -> Unit,
    onValuesRetry: () -> Unit,
    onApply: (Map<String, Set<String>>) -> Unit,
    onDismiss: () -> Unit,
    headerModifier: Modifier,
    valueList: @Composable (shown: List<String>, all: List<String>, toggle: (String) -> Unit) -> Unit,
) {
    var query by remember(drillKey) { mutableStateOf("") }
    FilterSheet(onDismiss) {
        Row(modifier = headerModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (drillKey != null) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            }
            SheetTitle(title, Modifier)
        }
        if (drillKey == null) {
            SectionContent(keys, onKeysRetry) { all ->
                FilterSearchBar(query) { query = it }
                val shown = all.filter { it.contains(query, ignoreCase = true) }
                if (shown.isEmpty()) {
                    EmptyText(Strings.COST_EXPLORER_FILTER_KEY_EMPTY.localized())
                } else {
                    val colors = colorScheme()
                    LazyColumn(modifier = Modifier.heightIn(max = RELATED_METRICS_MAX_HEIGHT)) {
                        items(shown.size, TwoLevelKeyItemKeyFunction({ _, key -> key }, shown)) { index ->
                            with(TwoLevelKeyListItem(shown, pending.value, onKeyDrilled, shown, colors)) { invoke(index) }
                        }
                    }
                }
            }
        } else {
            SectionContent(values, onValuesRetry) { all ->
                FilterSearchBar(query) { query = it }
                val shown = all.filter { it.contains(query, ignoreCase = true) }
                if (shown.isEmpty()) {
                    EmptyText(Strings.COST_EXPLORER_FILTER_EMPTY.localized())
                } else {
                    val update: (Set<String>, Boolean) -> Unit = { values, on ->
                        val current = pending.value[drillKey].orEmpty()
                        val updated = if (on) current + values else current - values
                        // A key left with no values is dropped, so it no longer counts as filtered.
                        pending.value = if (updated.isEmpty()) pending.value - drillKey else pending.value + (drillKey to updated)
                    }
                    // Select all over the values shown
                    SelectAllRow(shown, pending.value[drillKey].orEmpty(), update)
                    valueList(shown, all) { value -> update(setOf(value), value !in pending.value[drillKey].orEmpty()) }
                }
            }
        }
        ApplyButton { onApply(pending.value) }
    }
}

/**
 * "Select all (n)" over [values]: checked when all are selected,
 * mixed when some are; a tap selects them all, or clears them when all were selected.
 */
@Composable
private fun SelectAllRow(values: Collection<String>, selected: Set<String>, onChange: (Set<String>, Boolean) -> Unit) {
    val all = values.toSet()
    val state = when {
        selected.containsAll(all) -> ToggleableState.On
        all.none { it in selected } -> ToggleableState.Off
        else -> ToggleableState.Indeterminate
    }
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onChange(all, state != ToggleableState.On) }.padding(horizontal = PADDING_L, vertical = PADDING_S),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TriStateCheckbox(state = state, onClick = null, modifier = Modifier.padding(end = PADDING_M))
        Text(
            text = Strings.COST_EXPLORER_FILTER_SELECT_ALL_PREFIX.localized() + all.size + ")",
            color = colorScheme().material.onSurface,
            style = getACMATypography().bodyLarge,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FilterSheet(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colorScheme().material.surface,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = PADDING_XXL)) { content() }
    }
}

/** Loading shows a spinner, an error a retry; loaded data goes to [content]. */
@Composable
private fun <T> SectionContent(state: SectionState<T>, onRetry: () -> Unit, content: @Composable (T) -> Unit) {
    when (state) {
        is SectionState.Loading -> Box(modifier = Modifier.fillMaxWidth().padding(PADDING_L), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorScheme().info)
        }
        is SectionState.Error -> Column(modifier = Modifier.fillMaxWidth().padding(PADDING_L), horizontalAlignment = Alignment.CenterHorizontally) {
            EmptyText(Strings.COST_EXPLORER_FILTER_LOAD_ERROR.localized())
            TextButton(onClick = onRetry) { Text(Strings.RETRY.localized()) }
        }
        is SectionState.Success -> content(state.data)
    }
}

@Composable
private fun SheetTitle(title: String, modifier: Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(horizontal = PADDING_L, vertical = PADDING_M),
        color = colorScheme().material.onSurface,
        style = getACMATypography().titleLarge,
    )
}

@Composable
private fun FilterSearchBar(query: String, onQueryChange: (String) -> Unit) {
    ACMACompactSearchBar(
        query = query,
        onQueryChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_M),
        placeholder = Strings.COST_EXPLORER_FILTER_SEARCH_HINT.localized(),
        onTrailingClick = { onQueryChange("") },
    )
}

@Composable
private fun EmptyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = PADDING_L, vertical = PADDING_M),
        color = colorScheme().material.onSurfaceVariant,
        style = getACMATypography().bodyMedium,
    )
}

@Composable
private fun ApplyButton(onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_M)) {
        Text(Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized())
    }
}
