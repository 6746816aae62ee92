/*
 * Renders a search field with an optional filter dropdown, a scrolling row of filter chips and a
 * single-choice filter dialog, all driven by a SearchBarComponent. Typed or cleared text goes out
 * through onDataChanged with the component id. Filter choices go out through onFilterSelected and,
 * for chip changes, through onSelectedFiltersChanged. Two pieces of state describe the filter:
 * selectedFilterIndex, a position in component.searchFilters used by the dropdown label and the
 * dialog, and selectedFilters, a set of names toggled by the chips. Chip clicks update both, while
 * the dialog changes only the index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.amazon.aws.console.mobile.multiplatform.lib.components.ACMASearchBarDefaults
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import miroza.ext.ChartEventListener

@Composable
fun SearchBarWithChipsUI(
    component: SearchBarComponent,
    onDataChanged: ChartEventListener? = null,
    onFilterSelected: ((SearchFilter) -> Unit)? = null,
    onSelectedFiltersChanged: ((Set<String>) -> Unit)? = null,
    filter: SearchFilter? = null,
    initialSelectedFilters: Set<String> = emptySet(),
    enabled: Boolean = true,
    showFilters: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Every remember here has no keys, so later changes to component, filter or
    // initialSelectedFilters do not reset the state once it exists.
    var searchText by remember { mutableStateOf(TextFieldValue(component.title ?: "")) }
    var filtersExpanded by remember { mutableStateOf(false) }
    // Holds the index from the moment the dialog opened, so Cancel or dismissal can restore it. -1
    // means no filter was selected.
    var indexBeforeDialog by remember { mutableStateOf(-1) }
    // The index is -1 when no filter is passed in, when the component has no filters, or when
    // indexOf does not find the filter in the list.
    var selectedFilterIndex by remember { mutableStateOf(filter?.let { component.searchFilters?.indexOf(it) } ?: -1) }
    val focusManager = LocalFocusManager.current
    val colors = colorScheme()
    val filters = component.searchFilters
    // Names of the chips that are currently checked. An explicit initial set wins; otherwise a
    // single passed filter seeds it, unless that filter is the all-alarms entry, which has no
    // chip.
    var selectedFilters by remember {
        mutableStateOf(
            when {
                initialSelectedFilters.isNotEmpty() -> initialSelectedFilters
                // For example, a passed "OK" filter starts the chip set as {"OK"}, while the
                // localized all-alarms filter leaves it empty.
                filter != null && filter.name != Strings.ALL_ALARMS.localized() -> setOf(filter.name)
                else -> emptySet()
            },
        )
    }

    // Keyed on the set itself, so the callback runs once on first composition and again whenever a
    // chip click assigns a set that is not equal to the current one.
    LaunchedEffect(selectedFilters) {
        onSelectedFiltersChanged?.invoke(selectedFilters)
    }

    AcmaTheme {
        Column(modifier = modifier.fillMaxWidth()) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = colors.material.surfaceContainerHighest,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(PADDING_S),
                    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each keystroke updates the field state and reports the full current text.
                    // Nothing is debounced, so listeners receive every intermediate value.
                    TextField(
                        value = searchText,
                        onValueChange = {
                            searchText = it
                            onDataChanged?.onDataChanged(component.id, searchText.text)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .background(colorScheme().material.surface, RoundedCornerShape(PADDING_M_L))
                            .border(OUTLINE_BUTTON_BORDER, colors.material.outline, RoundedCornerShape(PADDING_M_L))
                            .testTag("cloudwatch_alarm_search_bar"),
                        enabled = component.isEnabled,
                        textStyle = MaterialTheme.typography.bodyLarge,
                        placeholder = {
                            Text(component.placeholder ?: Strings.SEARCH.localized())
                        },
                        leadingIcon = {
                            Icon(imageVector = Icons.Default.Search, contentDescription = null)
                        },
                        trailingIcon = {
                            if (searchText.text.isNotBlank() && component.isEnabled) {
                                // Clearing replaces the field value, which also resets the cursor
                                // and selection, and reports an empty string just as typing would.
                                // The search IME action below only clears focus and reports
                                // nothing extra.
                                IconButton(onClick = {
                                    searchText = TextFieldValue("")
                                    onDataChanged?.onDataChanged(component.id, "")
                                }) {
                                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                                }
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = true,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Search,
                        ),
                        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
                        singleLine = true,
                        colors = ACMASearchBarDefaults.colors(colors),
                    )

                    // The dropdown trigger needs both the enabled parameter and
                    // component.isEnabled, plus a non-empty filter list. The chip row further down
                    // uses showFilters instead of enabled.
                    if (enabled && !filters.isNullOrEmpty() && component.isEnabled) {
                        Row(
                            modifier = Modifier.clickable {
                                // Saves the current index before opening, so the dialog edits a
                                // value that can be rolled back.
                                indexBeforeDialog = selectedFilterIndex
                                filtersExpanded = true
                            },
                            horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The number in parentheses is selectedFilterIndex itself. Index 2
                            // shows "Filter (2)", while index 0 and -1 both show the plain label.
                            Text(
                                text = if (selectedFilterIndex > 0) {
                                    "${Strings.FILTER.localized()} ($selectedFilterIndex)"
                                } else {
                                    Strings.FILTER.localized()
                                },
                                color = colors.material.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Icon(
                                imageVector = Icons.Default.ExpandMore,
                                contentDescription = "expand more filters",
                                tint = colors.material.onSurfaceVariant,
                            )
                        }
                    }
                }
            }

            // The chip row lists every filter except the all-alarms entry, so it needs the list
            // and the component but not the enabled parameter.
            if (showFilters && !filters.isNullOrEmpty() && component.isEnabled) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.material.surfaceContainerHighest,
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = PADDING_S, vertical = PADDING_XS),
                            contentPadding = PaddingValues(end = PADDING_S),
                            horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                        ) {
                            // Chips are keyed only by position. The all-alarms entry is removed
                            // from the list by comparing against its localized name.
                            items(filters.filter { it.name != Strings.ALL_ALARMS.localized() }) { item ->
                                FilterChip(
                                    selected = selectedFilters.contains(item.name),
                                    onClick = {
                                        val newSelection = if (selectedFilters.contains(item.name)) {
                                            // A tap toggles this chip's name: removed if present,
                                            // otherwise added. The set is replaced rather than
                                            // mutated, so the LaunchedEffect above sees a new key.
                                            selectedFilters - item.name
                                        } else {
                                            selectedFilters + item.name
                                        }
                                        if (newSelection != selectedFilters) {
                                            selectedFilters = newSelection
                                        }

                                        // A single chip selects its own filter; none or several fall back to all alarms
                                        val allAlarmsFilter = filters.first { it.name == Strings.ALL_ALARMS.localized() }
                                        val specificFilters = filters.filter { it.name != Strings.ALL_ALARMS.localized() }
                                        val filterToSelect = when {
                                            // The all-alarms value above comes from first(), which
                                            // throws NoSuchElementException if no filter carries
                                            // the localized all-alarms name. Chips therefore
                                            // require that entry in the list. With [All, In alarm,
                                            // OK, Insufficient], tapping OK from an empty set
                                            // gives {OK}, so OK is chosen at index 2.
                                            newSelection.isEmpty() -> allAlarmsFilter
                                            // Then tapping In alarm gives {OK, In alarm}. That is
                                            // two names, so the later branches choose all alarms,
                                            // and selectedFilterIndex becomes 0.
                                            newSelection.size == 1 -> filters.first { it.name in newSelection }
                                            newSelection.size == filters.filter { it.name != Strings.ALL_ALARMS.localized() }.size -> allAlarmsFilter
                                            else -> allAlarmsFilter
                                        }
                                        selectedFilterIndex = filters.indexOf(filterToSelect)
                                        onFilterSelected?.invoke(filterToSelect)
                                    },
                                    label = {
                                        Text(item.name, style = MaterialTheme.typography.labelMedium)
                                    },
                                    modifier = Modifier.testTagForFilter(item.name),
                                    enabled = component.isEnabled,
                                    leadingIcon = if (selectedFilters.contains(item.name)) {
                                        { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
                                    } else {
                                        null
                                    },
                                    colors = FilterChipDefaults.filterChipColors(
                                        containerColor = colors.material.surfaceContainerLow,
                                        labelColor = colors.material.onSurface,
                                        selectedContainerColor = colors.material.primaryContainer,
                                        selectedLabelColor = colors.material.onPrimaryContainer,
                                        selectedLeadingIconColor = colors.material.onSurface,
                                    ),
                                )
                            }
                        }

                        // Fades out the end of the chip row when there are more chips than fit
                        if (filters.size > 3) {
                            // The size check counts the whole list, including the all-alarms entry
                            // that has no chip, so four filters give three chips plus this fade.
                            // The strip is PADDING_XL wide at the right edge and blends from
                            // transparent into the surface colour.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .width(PADDING_XL)
                                    .padding(vertical = PADDING_XS)
                                    .background(
                                        Brush.horizontalGradient(
                                            listOf(Color.Transparent, colors.material.surfaceContainerHighest),
                                        ),
                                    ),
                            )
                        }
                    }
                }
            }
        }

        // The dialog checks the enabled parameter but not component.isEnabled, and it stays open
        // across recompositions until a button or dismissal clears filtersExpanded.
        if (filtersExpanded && enabled && !filters.isNullOrEmpty()) {
            AlertDialog(
                onDismissRequest = {
                    selectedFilterIndex = indexBeforeDialog
                    filtersExpanded = false
                },
                confirmButton = {
                    TextButton(onClick = {
                        filtersExpanded = false
                        if (selectedFilterIndex >= 0 && selectedFilterIndex < filters.size) {
                            // OK reports the chosen filter but leaves selectedFilters alone, so
                            // the chips keep their own checked state after a dialog choice.
                            onFilterSelected?.invoke(filters[selectedFilterIndex])
                        } else {
                            // Reached when every radio was deselected (index -1). The first filter
                            // is reported, but selectedFilterIndex stays -1, so the label shows no
                            // number.
                            onFilterSelected?.invoke(filters[0])
                        }
                    }) {
                        Text("OK")
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        selectedFilterIndex = indexBeforeDialog
                        filtersExpanded = false
                    }) {
                        Text("Cancel")
                    }
                },
                title = {
                    Text(Strings.FILTER.localized())
                },
                text = {
                    Column {
                        // The dialog lists all filters, including all alarms, and each row's index
                        // matches its position in component.searchFilters.
                        filters.forEachIndexed { index, item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The row and its radio button share this toggle. Tapping
                                        // the selected entry again clears the choice to -1, so the
                                        // group can end up with nothing chosen.
                                        selectedFilterIndex = if (selectedFilterIndex == index) -1 else index
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(
                                    selected = selectedFilterIndex == index,
                                    onClick = {
                                        selectedFilterIndex = if (selectedFilterIndex == index) -1 else index
                                    },
                                )
                                Text(
                                    text = item.name,
                                    modifier = Modifier.padding(start = PADDING_S),
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}

/**
 * Gives stable test tags to the four known filters, whatever the language, by matching the
 * localized names in order. Any other name falls back to a generated tag: "Custom Filter" becomes
 * "filter_chip_custom_filter".
 */
private fun Modifier.testTagForFilter(name: String): Modifier {
    val tag = when (name) {
        // The all-alarms tag is never reached from the chip row, because that entry is filtered
        // out before the chips are built.
        Strings.ALL_ALARMS.localized() -> "cloudwatch_alarm_filter_chip_all"
        Strings.IN_ALARM.localized() -> "cloudwatch_alarm_filter_chip_in_alarm"
        Strings.ALARM_FILTERS_OK.localized() -> "cloudwatch_alarm_filter_chip_ok"
        Strings.INSUFFICIENT_DATA.localized() -> "cloudwatch_alarm_filter_chip_insufficient"
        else -> "filter_chip_${name.lowercase().replace(" ", "_")}"
    }
    // Chains testTag onto the receiver, so any modifiers already applied to the chip are kept.
    return testTag(tag)
}
