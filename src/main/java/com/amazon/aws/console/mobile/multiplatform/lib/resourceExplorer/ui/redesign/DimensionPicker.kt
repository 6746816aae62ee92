/*
 * Builds the filter bar and filter pickers of a resource list in Compose: a horizontally scrolling
 * row of per-dimension pills, and modal bottom sheets for choosing dimension values or pruning
 * keywords. DimensionPillsRow reads each DimensionType's current selection out of a
 * ResourceFilter, draws a DimensionPill for it, and reports taps and removals through callbacks.
 * optionsAndDisplayFor turns raw region, service, tag and account data into the option list and
 * display-name map that DimensionPickerBottomSheet takes. Each sheet edits a local working
 * selection that leaves the sheet only through onApply, so onDismiss carries no edits. Both sheets
 * use PickerRow and SelectedFiltersSection.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACompactSearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SelectedFilterChipFlow
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAFilledButtonTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FILTER_SHEET_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ROUNDED_BUTTON_CORNER_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.TEXT_FIELD_HEIGHT_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.TEXT_FIELD_HEIGHT_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.modalBottomSheetStyle
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Round "clear all filters" badge followed by a vertical divider, shown at the start of the pills row.
 */
@Composable
fun ClearAllFiltersBadge(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = colorScheme()
    // fillMaxHeight plus aspectRatio(1f) makes the badge a circle whose diameter is the parent's
    // height. This needs a bounded height from the caller, which DimensionPillsRow gives through
    // IntrinsicSize.Min.
    Box(
        modifier =
            modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(colors.material.surfaceContainerHigh)
                .border(OUTLINE_BUTTON_BORDER, colors.material.outline, CircleShape)
                .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The text is never drawn; it is only the icon's accessibility description.
        Icon(
            Icons.Default.Close,
            contentDescription = text,
            modifier = Modifier.size(PADDING_L),
            tint = colors.material.onSurfaceVariant,
        )
    }
    // The divider is emitted as a sibling of the Box, so it goes into the caller's layout. In
    // DimensionPillsRow it sits between the badge and the first pill, with the row's spacing on
    // both sides.
    VerticalDivider(
        modifier = Modifier.fillMaxHeight(),
        thickness = DIVIDER,
        color = colors.material.outline,
    )
}

/**
 * Multi-select bottom sheet listing the options of one filter dimension, with search,
 * a selected-filter strip, optional custom value entry and an Apply button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DimensionPickerBottomSheet(
    type: DimensionType,
    initiallySelected: Set<String>,
    options: List<String>,
    displayNames: Map<String, String>,
    counts: Map<String, Int>,
    onDismiss: () -> Unit,
    onApply: (Set<String>) -> Unit,
) {
    val colors = colorScheme()
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These four states are keyed on type only. Switching the sheet to another dimension resets
    // the selection, query and custom-entry state. A new initiallySelected for the same type does
    // not reset the working selection.
    var selected by remember(type) { mutableStateOf(initiallySelected) }
    var query by remember(type) { mutableStateOf("") }
    var showCustomInput by remember(type) { mutableStateOf(false) }
    var customValue by remember(type) { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Initially selected first, then by descending resource count, then alphabetically.
    val sortedOptions =
        remember(options, counts, initiallySelected) {
            // Sorting uses initiallySelected, not the live selection, so rows stay in place when
            // toggled. Example: options [b, a, c], initiallySelected {c}, counts {a=5, b=5} gives
            // [c, a, b]. A missing count sorts as -1, below an option whose count is 0.
            options.sortedWith(
                compareByDescending<String> { it in initiallySelected }
                    .thenByDescending { counts[it] ?: -1 }
                    .thenBy { it },
            )
        }
    // Search matches the option value or its display name, ignoring case.
    val filteredOptions =
        remember(sortedOptions, query, displayNames) {
            // A whitespace-only query shows every option. Any other query is not trimmed, so a
            // trailing space must match literally.
            if (query.isBlank()) {
                sortedOptions
            } else {
                // An option matches by its raw value or by its display name. For example, a query
                // that appears only in a display name still keeps that option in the list.
                sortedOptions.filter { option ->
                    option.contains(query, ignoreCase = true) ||
                        (displayNames[option]?.contains(query, ignoreCase = true) == true)
                }
            }
        }

    // Dismissing the sheet calls onDismiss without the working selection, so unapplied edits are
    // dropped.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modalBottomSheetStyle,
        sheetState = sheetState,
        containerColor = colors.material.surface,
        contentWindowInsets = {
            if (getPlatform() == Platform.IOS) {
                // On iOS the sheet adds no insets of its own. The Column below still applies
                // navigation-bar and IME padding on every platform.
                WindowInsets(0, 0, 0, 0)
            } else {
                BottomSheetDefaults.windowInsets
            }
        },
    ) {
        // fillMaxHeight takes a fraction, so FILTER_SHEET_HEIGHT fixes the sheet's height as a
        // share of the available height. The list area is weighted inside it, which keeps the
        // footer pinned.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(FILTER_SHEET_HEIGHT)
                    .navigationBarsPadding()
                    .imePadding()
                    .pointerInput(Unit) {
                        // Tapping any non-consuming area clears focus, which closes the keyboard
                        // opened by the search field. The pointerInput(Unit) key installs the
                        // detector once, capturing the focus manager from the first composition.
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }.testTag("resource_explorer_redesign_dimension_sheet"),
        ) {
            // Picker title
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_S),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = type.sheetTitleKey.localized(),
                    modifier = Modifier.weight(1f),
                    color = colors.material.onSurface,
                    style = getACMATypography().titleMediumSemiBold,
                )
                // Clear only empties the working selection; the caller learns nothing until Apply.
                TextButton(onClick = { selected = emptySet() }) {
                    Text(
                        text = Strings.RESOURCE_EXPLORER_REDESIGN_CLEAR.localized(),
                        color = colors.material.primary,
                        style = getACMATypography().bodyMedium,
                    )
                }
            }

            // The trailing action resets the query, and the filtered list then falls back to the
            // full sorted list.
            ACMACompactSearchBar(
                query = query,
                onQueryChange = { query = it },
                modifier = Modifier.padding(horizontal = PADDING_L),
                placeholder = Strings.SEARCH.localized(),
                onTrailingClick = { query = "" },
                testTag = "resource_explorer_redesign_picker_search_field",
            )
            Spacer(modifier = Modifier.height(PADDING_M))

            // Selected filter chips
            SelectedFiltersSection(
                selected,
                { selected = selected - it },
                { displayNames[it] ?: it },
            )
            // The divider is drawn only when SelectedFiltersSection renders something, since that
            // section returns early for an empty set.
            if (selected.isNotEmpty()) {
                HorizontalDivider(thickness = DIVIDER, color = colors.material.outlineVariant)
            }

            // Value list
            when {
                // The raw options are checked before the filtered ones. A dimension with no
                // options therefore shows the no-options text even while a query is typed.
                // weight(1f) makes each branch fill the space between the header and the footer.
                options.isEmpty() ->
                    Box(
                        modifier =
                            Modifier.weight(1f).fillMaxWidth().heightIn(min = TEXT_FIELD_HEIGHT_S),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = Strings.RESOURCE_EXPLORER_REDESIGN_NO_OPTIONS.localized(),
                            modifier = Modifier.padding(PADDING_L),
                            color = colors.material.onSurfaceVariant,
                            style = getACMATypography().bodyMedium,
                        )
                    }
                // This branch is reached only when options exist but none match the current query.
                filteredOptions.isEmpty() ->
                    Box(
                        modifier =
                            Modifier.weight(1f).fillMaxWidth().heightIn(min = TEXT_FIELD_HEIGHT_S),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = Strings.RESOURCE_EXPLORER_REDESIGN_NO_SEARCH_RESULTS.localized(),
                            modifier = Modifier.padding(PADDING_L),
                            color = colors.material.onSurfaceVariant,
                            style = getACMATypography().bodyMedium,
                        )
                    }
                else ->
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = PADDING_M),
                    ) {
                        // Each option string is its own item key, so options must not repeat. The
                        // Service list from optionsAndDisplayFor is passed through distinct().
                        // Region rows hide the raw value under the label, and a null count hides
                        // the count text.
                        itemsIndexed(filteredOptions, key = { _, option -> option }) { _, option ->
                            PickerRow(
                                value = option,
                                label = displayNames[option] ?: option,
                                selected = option in selected,
                                showValue = type != DimensionType.Region,
                                count = counts[option],
                                onClick = {
                                    selected =
                                        if (option in selected) selected - option else selected + option
                                },
                            )
                        }
                    }
            }

            // Custom value entry
            if (type.allowsCustomInput) {
                // Opening the button only raises showCustomInput; the dialog below does the actual
                // adding.
                OutlinedButton(
                    onClick = { showCustomInput = true },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_S),
                    shape = RoundedCornerShape(PADDING_M_M),
                    colors =
                        ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = colors.material.primary,
                        ),
                ) {
                    Icon(
                        Icons.Default.Add,
                        contentDescription = null,
                        modifier = Modifier.size(PADDING_L),
                        tint = colors.material.primary,
                    )
                    Spacer(modifier = Modifier.width(PADDING_M))
                    // When the type has no custom placeholder key, the generic enter-value string
                    // is used. The dialog title repeats the same fallback.
                    Text(
                        text =
                            type.customInputPlaceholderKey?.localized()
                                ?: Strings.QUICK_FILTER_ENTER_VALUE.localized(),
                        color = colors.material.primary,
                    )
                }
            }

            // Selected count and Apply
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_M),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Example: three selected values show "3" followed directly by the localized
                // suffix; no separator is added here.
                Text(
                    text =
                        if (selected.isEmpty()) {
                            Strings.RESOURCE_EXPLORER_REDESIGN_NONE_SELECTED.localized()
                        } else {
                            "${selected.size}${Strings.RESOURCE_EXPLORER_REDESIGN_N_SELECTED_SUFFIX.localized()}"
                        },
                    color = colors.material.onSurfaceVariant,
                    style = getACMATypography().bodySmall,
                )
                // Apply hands over the working set as is, including custom values that are not in
                // options. The sheet does not dismiss itself here; closing it is left to the
                // caller.
                ACMAFilledButtonTheme {
                    Button(
                        onClick = { onApply(selected) },
                        modifier = Modifier.testTag("resource_explorer_redesign_picker_apply"),
                        shape = RoundedCornerShape(PADDING_M_M),
                    ) {
                        Text(text = Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized())
                    }
                }
            }

            // AlertDialog opens in its own window, so placing it inside the Column does not affect
            // the sheet's layout.
            if (showCustomInput) {
                // This one string serves as both the dialog title and the field's hint.
                val placeholder =
                    type.customInputPlaceholderKey?.localized()
                        ?: Strings.QUICK_FILTER_ENTER_VALUE.localized()
                // Each way of closing the dialog also clears customValue, so reopening starts with
                // an empty field.
                AlertDialog(
                    onDismissRequest = {
                        showCustomInput = false
                        customValue = ""
                    },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                val value = customValue.trim()
                                if (value.isNotEmpty()) {
                                    // The trimmed value goes into the set, so re-adding an
                                    // existing value changes nothing. A value absent from options
                                    // shows up only in the selected chips, never as a list row.
                                    selected = selected + value
                                }
                                customValue = ""
                                showCustomInput = false
                            },
                            enabled = customValue.trim().isNotEmpty(),
                            colors = ButtonDefaults.textButtonColors(contentColor = colors.material.primary),
                        ) {
                            Text(text = Strings.QUICK_FILTER_ADD.localized())
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = {
                                showCustomInput = false
                                customValue = ""
                            },
                            colors = ButtonDefaults.textButtonColors(contentColor = colors.material.primary),
                        ) {
                            Text(text = Strings.CANCEL.localized())
                        }
                    },
                    title = { Text(text = placeholder) },
                    text = {
                        OutlinedTextField(
                            value = customValue,
                            onValueChange = { customValue = it },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text(text = placeholder) },
                            singleLine = true,
                            colors =
                                OutlinedTextFieldDefaults.colors(
                                    focusedTextColor = colors.material.onSurface,
                                    unfocusedTextColor = colors.material.onSurface,
                                    focusedContainerColor = Color.Transparent,
                                    unfocusedContainerColor = Color.Transparent,
                                    cursorColor = colors.material.primary,
                                    focusedBorderColor = colors.material.primary,
                                    unfocusedBorderColor = colors.material.outline,
                                ),
                        )
                    },
                    containerColor = colors.material.surface,
                    titleContentColor = colors.material.onSurface,
                    textContentColor = colors.material.onSurface,
                )
            }
        }
    }
}

/**
 * Filter pill. With a non-zero count it shows the count badge and, when [showRemove] is set,
 * a remove icon; otherwise it shows a drop-down arrow and the whole pill is clickable.
 */
@Composable
fun DimensionPill(
    label: String,
    count: Int,
    testTag: String,
    onClick: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
    showRemove: Boolean = count > 0,
) {
    // Clicks are split by state. An inactive pill is clickable as a whole. An active pill has
    // separate targets for opening the picker (label and badge) and removing the filter (the X).
    val colors = colorScheme()
    val shape = RoundedCornerShape(PADDING_M)
    // Active means the count is positive. showRemove defaults to the same test but can be set
    // apart, as DimensionPillsRow does for Account.
    val active = count > 0
    val isDark = isSystemInDarkTheme()
    val background = if (active) colors.material.primary else colors.material.surfaceVariant
    // Active pills draw surface-colored content on a primary background. Inactive pills switch
    // between onSurface and onSurfaceVariant by the system dark-theme flag.
    val contentColor =
        if (active) {
            colors.material.surface
        } else if (isDark) {
            colors.material.onSurface
        } else {
            colors.material.onSurfaceVariant
        }
    // The outer Row is clickable only when inactive. When active, the inner Row and the remove
    // icon take the clicks, so a tap on the X does not also open the picker.
    Row(
        modifier =
            modifier
                .testTag(testTag)
                .clip(shape)
                .background(background)
                .then(if (active) Modifier else Modifier.clickable(onClick = onClick))
                .padding(vertical = PADDING_M),
        horizontalArrangement = Arrangement.spacedBy(PADDING_M),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count badge shows the raw count, for example "2", on a surface-colored circle at
        // least PADDING_L wide.
        if (active) {
            // End padding is dropped when the remove icon follows, because the icon carries its
            // own end padding. Without the icon, the inner Row pads itself.
            Row(
                modifier =
                    Modifier
                        .clickable(onClick = onClick)
                        .padding(start = PADDING_M, end = if (showRemove) 0.dp else PADDING_M),
                horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = label,
                    color = contentColor,
                    style = getACMATypography().labelLarge.copy(fontWeight = FontWeight.SemiBold),
                )
                // Count badge
                Box(
                    modifier =
                        Modifier
                            .clip(CircleShape)
                            .background(colors.material.surface)
                            .defaultMinSize(minWidth = PADDING_L)
                            .padding(horizontal = PADDING_XS, vertical = PADDING_XXS),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = count.toString(),
                        color = colors.material.primary,
                        style = getACMATypography().labelSmall,
                    )
                }
            }
            // The icon's own clickable calls onRemove, never onClick.
            if (showRemove) {
                Icon(
                    Icons.Default.Close,
                    contentDescription = Strings.RESOURCE_EXPLORER_REMOVE_FILTER.localized(),
                    modifier =
                        Modifier
                            .clickable(onClick = onRemove)
                            .padding(end = PADDING_M)
                            .size(PADDING_L),
                    tint = contentColor,
                )
            }
        } else {
            // An inactive pill shows a drop-down arrow instead of a count. The arrow has no
            // description, since the pill's click opens the picker.
            Text(
                text = label,
                modifier = Modifier.padding(start = PADDING_M),
                color = contentColor,
                style = getACMATypography().bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Icon(
                Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.padding(end = PADDING_M).size(PADDING_L),
                tint = contentColor,
            )
        }
    }
}

/**
 * Horizontally scrolling row of dimension pills, with an optional clear-all badge and keyword pill.
 */
@Composable
fun DimensionPillsRow(
    filter: ResourceFilter,
    onPillClick: (DimensionType) -> Unit,
    onPillRemove: (DimensionType) -> Unit,
    modifier: Modifier = Modifier,
    keywordCount: Int = 0,
    currentAccountId: String? = null,
    onKeywordClick: () -> Unit = {},
    onClearAll: (() -> Unit)? = null,
) {
    val colors = colorScheme()
    // Groups are flattened, so a filter whose groups exist but are all empty counts as unfiltered.
    // Example: regionGroups [[]] with no other values and keywordCount 0 gives hasFilters false.
    val hasFilters =
        !(
            filter.regionGroups.flatten().isEmpty() &&
                filter.serviceGroups.flatten().isEmpty() &&
                filter.resourceTypeGroups.flatten().isEmpty() &&
                filter.tagKeyGroups.flatten().isEmpty() &&
                filter.tagValueGroups.flatten().isEmpty() &&
                keywordCount <= 0
        )
    // IntrinsicSize.Min gives the row a bounded height equal to its tallest child's minimum
    // height. The badge's fillMaxHeight/aspectRatio and the divider need that height.
    // horizontalScroll lets the pills run past the screen width.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = PADDING_M, vertical = PADDING_S),
        horizontalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        // The clear-all badge needs both a callback and at least one active dimension or keyword.
        if (onClearAll != null && hasFilters) {
            ClearAllFiltersBadge(
                Strings.RESOURCE_EXPLORER_REDESIGN_CLEAR_ALL_FILTERS.localized(),
                onClearAll,
                Modifier.testTag("resource_explorer_redesign_clear_filters"),
            )
        }
        // There is one pill per DimensionType entry, in declaration order, so adding an entry adds
        // a pill.
        for (type in DimensionType.entries) {
            val selection = type.currentSelection(filter)
            // The current account alone is not removable from the Account pill.
            val showRemove =
                if (type == DimensionType.Account && currentAccountId != null) {
                    // Example: a selection holding only the current account gives false, and the
                    // pill shows a badge of 1 with no X. Adding any other account gives true. When
                    // currentAccountId is null, any non-empty selection gives true.
                    selection.any { it != currentAccountId }
                } else {
                    selection.isNotEmpty()
                }
            // The count is the size of the selection list as returned, with no deduplication here.
            DimensionPill(
                label = type.pillLabelKey.localized(),
                count = selection.size,
                testTag = "resource_explorer_redesign_dimension_pill_" + type.name,
                onClick = { onPillClick(type) },
                onRemove = { onPillRemove(type) },
                showRemove = showRemove,
            )
        }
        // The keyword pill is built inline rather than as a DimensionPill. It has no remove icon
        // and is clickable as a whole to open the keyword sheet.
        if (keywordCount > 0) {
            Row(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(PADDING_M))
                        .background(colors.material.primary)
                        .clickable(onClick = onKeywordClick)
                        .padding(horizontal = PADDING_M, vertical = PADDING_M),
                horizontalArrangement = Arrangement.spacedBy(PADDING_XS),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Example: keywordCount 3 shows the localized keyword label, then ": 3".
                Text(
                    text = Strings.RESOURCE_EXPLORER_REDESIGN_PILL_KEYWORD.localized() + ": " + keywordCount,
                    color = colors.material.surface,
                    style = getACMATypography().labelLarge.copy(fontWeight = FontWeight.SemiBold),
                )
                Icon(
                    Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(PADDING_L),
                    tint = colors.material.surface,
                )
            }
        }
    }
}

/**
 * Multi-select bottom sheet for the keyword filters; Apply returns the kept keywords in their original order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeywordPickerBottomSheet(
    keywords: List<String>,
    onDismiss: () -> Unit,
    onApply: (List<String>) -> Unit,
) {
    val colors = colorScheme()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val focusManager = LocalFocusManager.current
    // distinct keeps each keyword's first position, so [a, b, a] becomes [a, b]. That makes the
    // keyword item keys below unique.
    val uniqueKeywords = remember(keywords) { keywords.distinct() }
    // Every keyword starts selected, so Apply with no changes returns the deduplicated list. A new
    // keywords list resets the selection.
    var selected by remember(keywords) { mutableStateOf(uniqueKeywords.toSet()) }

    // Unlike the dimension sheet, this sheet keeps the default content insets and has no fixed
    // height.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colors.material.surface,
    ) {
        // The sheet grows with its content, starting from a minimum of TEXT_FIELD_HEIGHT_L,
        // instead of taking a fixed fraction of the screen.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = TEXT_FIELD_HEIGHT_L)
                    .navigationBarsPadding()
                    .imePadding()
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_S),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = Strings.RESOURCE_EXPLORER_REDESIGN_PILL_KEYWORD.localized(),
                    modifier = Modifier.weight(1f),
                    color = colors.material.onSurface,
                    style = getACMATypography().titleMediumSemiBold,
                )
                TextButton(
                    onClick = { selected = emptySet() },
                    colors = ButtonDefaults.textButtonColors(contentColor = colors.material.primary),
                ) {
                    Text(text = Strings.RESOURCE_EXPLORER_REDESIGN_CLEAR.localized())
                }
            }

            // No display-name mapping is passed, so the chips show keywords as typed.
            SelectedFiltersSection(selected, { selected = selected - it })
            if (selected.isNotEmpty()) {
                HorizontalDivider(thickness = DIVIDER, color = colors.material.outlineVariant)
            }

            if (uniqueKeywords.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxWidth().heightIn(min = TEXT_FIELD_HEIGHT_S),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = Strings.RESOURCE_EXPLORER_REDESIGN_KEYWORD_EMPTY.localized(),
                        modifier = Modifier.padding(PADDING_L),
                        color = colors.material.onSurfaceVariant,
                        style = getACMATypography().bodyMedium,
                    )
                }
            } else {
                // weight(1f, fill = false) lets a short list shrink to its content while a long
                // one stops at the remaining space, keeping the Apply row on screen.
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false).fillMaxWidth().padding(horizontal = PADDING_M),
                ) {
                    itemsIndexed(uniqueKeywords, key = { _, keyword -> keyword }) { _, keyword ->
                        PickerRow(
                            value = keyword,
                            label = keyword,
                            selected = keyword in selected,
                            showValue = false,
                            count = null,
                            onClick = {
                                selected =
                                    if (keyword in selected) selected - keyword else selected + keyword
                            },
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = PADDING_L, vertical = PADDING_M),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text =
                        if (selected.isEmpty()) {
                            Strings.RESOURCE_EXPLORER_REDESIGN_NONE_SELECTED.localized()
                        } else {
                            "${selected.size}${Strings.RESOURCE_EXPLORER_REDESIGN_N_SELECTED_SUFFIX.localized()}"
                        },
                    color = colors.material.onSurfaceVariant,
                    style = getACMATypography().bodySmall,
                )
                ACMAFilledButtonTheme {
                    // Output follows uniqueKeywords order, not the set's order. Example: keywords
                    // [a, b, a, c] with {c, a} selected returns [a, c]. An empty selection returns
                    // an empty list.
                    Button(
                        onClick = { onApply(uniqueKeywords.filter { it in selected }) },
                        shape = RoundedCornerShape(PADDING_M_M),
                    ) {
                        Text(text = Strings.RESOURCE_EXPLORER_REDESIGN_APPLY.localized())
                    }
                }
            }
        }
    }
}

/**
 * Checkbox-style row. Shows [label], and beneath it [value] when [showValue] is set and the two differ.
 */
@Composable
fun PickerRow(
    value: String,
    label: String,
    selected: Boolean,
    showValue: Boolean,
    count: Int?,
    onClick: () -> Unit,
) {
    val colors = colorScheme()
    // The whole row is one checkbox target. onValueChange ignores the new value and calls onClick,
    // so the caller decides the new state. clip comes before toggleable so the ripple follows the
    // rounded shape.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(PADDING_M_M))
                .toggleable(value = selected, role = Role.Checkbox, onValueChange = { onClick() })
                .background(if (selected) colors.material.primaryContainer else Color.Transparent)
                .padding(horizontal = PADDING_M_L, vertical = PADDING_M),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Checkbox
        Box(
            modifier =
                Modifier
                    .size(PADDING_L_XL)
                    .clip(RoundedCornerShape(ROUNDED_BUTTON_CORNER_SIZE))
                    .background(if (selected) colors.material.primary else Color.Transparent)
                    .border(
                        OUTLINE_BUTTON_BORDER,
                        if (selected) colors.material.primary else colors.material.outlineVariant,
                        RoundedCornerShape(ROUNDED_BUTTON_CORNER_SIZE),
                    ),
            contentAlignment = Alignment.Center,
        ) {
            if (selected) {
                Icon(
                    Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(PADDING_M_L),
                    tint = colors.material.onPrimary,
                )
            }
        }
        Spacer(modifier = Modifier.width(PADDING_M))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = colors.material.onSurface,
                style = getACMATypography().bodyLarge,
            )
            // When no display name exists, the label equals the value, so the second line is
            // skipped rather than repeated.
            if (showValue && label != value) {
                Text(
                    text = value,
                    color = colors.material.onSurfaceVariant,
                    style = getACMATypography().bodySmall,
                )
            }
        }
        // A null count hides the number. The keyword sheet always passes null.
        if (count != null) {
            Text(
                text = count.toString(),
                color = colors.material.onSurfaceVariant,
                style = getACMATypography().bodySmall,
            )
        }
    }
}

/**
 * Collapsible "N selected" header that expands into removable chips for the selection.
 */
@Composable
fun SelectedFiltersSection(
    selected: Set<String>,
    onRemove: (String) -> Unit,
    displayName: (String) -> String = { it },
) {
    // The early return sits before remember. If the set empties and later fills again, expanded
    // starts over as collapsed.
    if (selected.isEmpty()) return
    val colors = colorScheme()
    // Expansion is not keyed to the selection, so it survives adding or removing chips while the
    // set stays non-empty.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded }
                    .padding(horizontal = PADDING_L, vertical = PADDING_S),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "${selected.size}${Strings.RESOURCE_EXPLORER_REDESIGN_N_SELECTED_SUFFIX.localized()}",
                color = colors.material.primary,
                style = getACMATypography().labelLarge,
            )
            Icon(
                if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                tint = colors.material.primary,
            )
        }
        if (expanded) {
            // Chips follow the set's iteration order. Removing a chip calls onRemove with the raw
            // value, not the display name.
            SelectedFilterChipFlow(selected.toList(), onRemove, displayName = displayName)
        }
    }
}

/** Options and their display names for the given dimension. */
fun optionsAndDisplayFor(
    type: DimensionType,
    regions: Map<String, String>,
    services: List<String>,
    serviceNames: Map<String, String>,
    resourceTypes: List<String>,
    tagKeys: List<String>,
    tagValues: List<String>,
    currentAccountId: String?,
): Pair<List<String>, Map<String, String>> =
    when (type) {
        // Region codes are the map's keys, in its iteration order. Display names drop a trailing "
        // code": for code xx-1, "Alpha xx-1" becomes "Alpha". Names without that suffix are only
        // trimmed.
        DimensionType.Region ->
            regions.keys.toList() to
                regions.mapValues { (code, name) ->
                    name.removeSuffix(" $code").trim()
                }

        // Code extraction, worked through: "Foo (abc)" gives "abc". "Foo" has no "(" and so yields
        // blank, falling back to "Foo". "Foo (abc" has no ")" and also falls back to the whole
        // label. distinct() then merges labels that share a code.
        DimensionType.Service -> {
            // A service label may carry its code in parentheses; use that code when present.
            val codes =
                services
                    .map { label ->
                        label.substringAfter("(", "").substringBefore(")", "").ifBlank { label }
                    }.distinct()
            val display =
                codes.associateWith { code ->
                    val name = serviceNames[code]?.takeIf { it.isNotBlank() }
                    // A blank or missing service name leaves the bare code as the display text.
                    // Otherwise the text is "Name (code)".
                    if (name != null) "$name ($code)" else code
                }
            codes to display
        }

        // With an empty display map, the picker shows these raw values as labels and in the chips.
        DimensionType.ResourceType -> resourceTypes to emptyMap()

        DimensionType.TagKey -> tagKeys to emptyMap()

        DimensionType.TagValue -> tagValues to emptyMap()

        // The Account dimension offers at most one option, the current account, labelled with the
        // localized current-account text and the id in parentheses. With no id, the option list is
        // empty and the sheet shows its no-options text.
        DimensionType.Account ->
            (if (currentAccountId != null) listOf(currentAccountId) else emptyList()) to
                (
                    if (currentAccountId != null) {
                        mapOf(
                            currentAccountId to
                                Strings.RESOURCE_EXPLORER_CURRENT_ACCOUNT.localized() + " (" + currentAccountId + ")",
                        )
                    } else {
                        emptyMap()
                    }
                )
    }
