/*
 * Lets the user pick how cost data is grouped, in a modal bottom sheet that switches between two
 * screens: a searchable list of dimensions, and a searchable drill-down list of tag keys or cost
 * category names. The caller owns all data, loading flags and the committed selection; the sheet
 * keeps only which screen is showing, which kind of drill is open and the search text. A tap on a
 * plain dimension reports it straight away. A tap on the tag or cost category row first tells the
 * caller the drill opened, then shows keys that arrive through later parameters. The private
 * helpers supply the shared header, row, list, search bar and loading placeholder, so both screens
 * look the same.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACompactSearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.acmaShimmerBrush
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ICON_SIZE_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.RELATED_METRICS_MAX_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check

/**
 * The sheet never changes the selection or hides itself after a choice; it only reports taps
 * through the callbacks, and onDismiss is reached only through the sheet's own dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CostGroupBySheet(
    dimensions: List<CostGroupDimension>,
    selectedDimension: CostGroupDimension,
    tagKeys: List<String>,
    tagKeysLoading: Boolean,
    tagKey: String?,
    costCategories: List<String>,
    costCategoriesLoading: Boolean,
    costCategoryKey: String?,
    onDimensionChosen: (CostGroupDimension) -> Unit,
    onTagDrillOpened: () -> Unit,
    onTagChosen: (String) -> Unit,
    onCostCategoryDrillOpened: () -> Unit,
    onCostCategoryChosen: (String) -> Unit,
    onResourceTapped: () -> Unit,
    onClearDimension: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open and collapse straight between
    // fully shown and hidden, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Screen state is remembered across recompositions only, so the sheet starts on the dimension
    // list again each time it enters composition.
    var view by remember { mutableStateOf(GroupByView.DIMENSIONS) }
    // The TAG default is never seen, because every path into DRILL sets this value first.
    var drillDim by remember { mutableStateOf(CostGroupDimension.TAG) }
    // One query serves both screens, so each screen switch clears it; otherwise a search typed on
    // one list would silently filter the other.
    var query by remember { mutableStateOf("") }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colorScheme().material.surface,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            when (view) {
                GroupByView.DIMENSIONS -> {
                    // The Clear action appears only when some dimension other than NONE is
                    // committed.
                    DimensionsHeader(
                        hasSelection = selectedDimension != CostGroupDimension.NONE,
                        onClear = onClearDimension,
                    )

                    SheetSearchBar(
                        query = query,
                        placeholder = Strings.COST_EXPLORER_GROUP_BY_SEARCH_HINT.localized(),
                        onQueryChange = { query = it },
                    )

                    // Matching uses the localized label, case-insensitively, so a query of "ser"
                    // keeps a dimension shown as "Service"; an empty query keeps every row because
                    // any string contains "".
                    val filteredDimensions = dimensions.filter {
                        it.displayName.localized().contains(query, ignoreCase = true)
                    }
                    // A row here represents either a concrete cost
                    // dimension or a category that opens its own picker.
                    SheetList {
                        // Rows are given no key, so Compose tracks them by position in the
                        // filtered list.
                        items(filteredDimensions) { dim ->
                            val isTag = dim == CostGroupDimension.TAG
                            val isCostCategory = dim == CostGroupDimension.COST_CATEGORY
                            val isResource = dim == CostGroupDimension.RESOURCE
                            val isNavigableCategory = isTag || isCostCategory
                            PickerRow(
                                title = dim.displayName.localized(),
                                isSelected = dim == selectedDimension,
                                hasTrailing = isNavigableCategory,
                                onClick = {
                                    when {
                                        // The query is reset and the drill kind set before the
                                        // view flips, so the drill screen's first frame already
                                        // shows the right title and an unfiltered list; the
                                        // drill-opened callback lets the caller start supplying
                                        // keys.
                                        isTag -> {
                                            query = ""
                                            drillDim = CostGroupDimension.TAG
                                            onTagDrillOpened()
                                            view = GroupByView.DRILL
                                        }
                                        isCostCategory -> {
                                            query = ""
                                            drillDim = CostGroupDimension.COST_CATEGORY
                                            onCostCategoryDrillOpened()
                                            view = GroupByView.DRILL
                                        }
                                        // Resource is neither drilled into nor reported as a
                                        // chosen dimension; it has its own callback and, not being
                                        // navigable, shows a check rather than an arrow when
                                        // selected.
                                        isResource -> onResourceTapped()
                                        else -> onDimensionChosen(dim)
                                    }
                                },
                            )
                        }
                    }
                }
                GroupByView.DRILL -> {
                    // Every value below is picked from one of two parallel sets by this flag; any
                    // drill kind other than COST_CATEGORY is treated as the tag drill.
                    val isCostCategoryDrill =
                        drillDim == CostGroupDimension.COST_CATEGORY
                    val title = if (isCostCategoryDrill) {
                        Strings.COST_EXPLORER_COST_CATEGORY_SHEET_TITLE
                    } else {
                        Strings.COST_EXPLORER_TAG_KEY_SHEET_TITLE
                    }
                    val searchHint = if (isCostCategoryDrill) {
                        Strings.COST_EXPLORER_COST_CATEGORY_SEARCH_HINT
                    } else {
                        Strings.COST_EXPLORER_TAG_KEY_SEARCH_HINT
                    }
                    val emptyText = if (isCostCategoryDrill) {
                        Strings.COST_EXPLORER_COST_CATEGORY_EMPTY
                    } else {
                        Strings.COST_EXPLORER_TAG_KEY_EMPTY
                    }
                    val keyOptions = if (isCostCategoryDrill) costCategories else tagKeys
                    val loading = if (isCostCategoryDrill) {
                        costCategoriesLoading
                    } else {
                        tagKeysLoading
                    }
                    // A remembered key is marked only if its dimension is the committed one; for
                    // example, with tagKey "env" but SERVICE committed, no tag row shows a check.
                    val selectedKey = if (isCostCategoryDrill) {
                        costCategoryKey.takeIf { selectedDimension == CostGroupDimension.COST_CATEGORY }
                    } else {
                        tagKey.takeIf { selectedDimension == CostGroupDimension.TAG }
                    }
                    val onChosen: (String) -> Unit = if (isCostCategoryDrill) {
                        onCostCategoryChosen
                    } else {
                        onTagChosen
                    }

                    // Persistent header — tapping the back arrow returns to the
                    // dimension list without tearing down the sheet.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = PADDING_L, vertical = PADDING_M),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The back arrow clears the query and returns to the list but leaves
                        // drillDim as it was; the caller's selection is untouched.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = Strings.BACK_BUTTON.localized(),
                            tint = colorScheme().info,
                            modifier = Modifier
                                .size(ICON_SIZE_M)
                                .clickable(role = Role.Button) {
                                    query = ""
                                    view = GroupByView.DIMENSIONS
                                },
                        )

                        Text(
                            text = title.localized(),
                            style = ACMATypography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
                            color = colorScheme().material.onSurface,
                            modifier = Modifier
                                .padding(start = PADDING_M),
                        )
                    }

                    SheetSearchBar(
                        query = query,
                        placeholder = searchHint.localized(),
                        onQueryChange = { query = it },
                    )

                    // Keys are matched as raw strings, not localized text, again
                    // case-insensitively.
                    val filtered = keyOptions.filter {
                        it.contains(query, ignoreCase = true)
                    }
                    when {
                        // The placeholder shows only while loading with no keys at all; if keys
                        // are already present during a load, they are listed instead.
                        loading && keyOptions.isEmpty() -> DrillShimmer()
                        // The same empty message covers both an empty key list after loading and a
                        // query that filters out every key.
                        filtered.isEmpty() -> {
                            Text(
                                text = emptyText.localized(),
                                style = ACMATypography.bodyMedium,
                                color = colorScheme().material.onSurfaceVariant,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = PADDING_L,
                                        vertical = PADDING_M,
                                    )
                                    .padding(bottom = PADDING_XXL),
                            )
                        }
                        else -> SheetList {
                            // The chosen key is passed through unchanged; the sheet does not
                            // switch views or clear the query afterwards.
                            items(filtered) { key ->
                                PickerRow(
                                    title = key,
                                    isSelected = key == selectedKey,
                                    hasTrailing = false,
                                    onClick = { onChosen(key) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Title row of the dimension screen, with the title stretched by weight so the optional Clear
 * action sits at the far end.
 */
@Composable
private fun DimensionsHeader(
    hasSelection: Boolean,
    onClear: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PADDING_L, vertical = PADDING_M),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = Strings.COST_EXPLORER_GROUP_BY_LABEL.localized(),
            style = ACMATypography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
            color = colorScheme().material.onSurface,
            modifier = Modifier.weight(WEIGHT_FILL),
        )

        // Clear calls back only; hiding it again depends on the caller passing a NONE selection on
        // the next recomposition.
        if (hasSelection) {
            Text(
                text = Strings.CLEAR.localized(),
                style = ACMATypography.bodyLarge,
                color = colorScheme().info,
                modifier = Modifier
                    .clickable(role = Role.Button, onClick = onClear),
            )
        }
    }
}

/**
 * Loading placeholder sized like PickerRow rows: one rounded shimmer bar and one divider per width
 * entry, so the list does not jump when real rows replace it.
 */
@Composable
private fun DrillShimmer() {
    Column(
        modifier = Modifier
            .padding(bottom = PADDING_XXL),
    ) {
        // Each fraction is of the width left after horizontal padding, so 0.6 fills sixty percent
        // of the padded row.
        DRILL_SHIMMER_WIDTHS.forEach { widthFraction ->
            Box(
                modifier = Modifier
                    .padding(horizontal = PADDING_L, vertical = PADDING_M)
                    .fillMaxWidth(widthFraction)
                    .height(DRILL_SHIMMER_LINE_HEIGHT.dp)
                    .clip(RoundedCornerShape(CORNER_RADIUS_M))
                    .background(acmaShimmerBrush()),
            )
            HorizontalDivider(
                thickness = DIVIDER,
                color = colorScheme().material.outlineVariant,
            )
        }
    }
}

/**
 * Draws one selectable row followed by a divider; selection shows as a semibold title tinted with
 * the info colour.
 */
@Composable
private fun PickerRow(
    title: String,
    isSelected: Boolean,
    hasTrailing: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = PADDING_L, vertical = PADDING_M),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = if (isSelected) {
                ACMATypography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
            } else {
                ACMATypography.bodyLarge
            },
            color = if (isSelected) {
                colorScheme().info
            } else {
                colorScheme().material.onSurface
            },
            modifier = Modifier.weight(WEIGHT_FILL),
        )

        // The trailing arrow wins over the check: a selected navigable row, such as the committed
        // tag dimension, shows an info-tinted arrow and no check.
        if (hasTrailing) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = if (isSelected) {
                    colorScheme().info
                } else {
                    colorScheme().material.onSurfaceVariant
                },
                modifier = Modifier.size(ICON_SIZE_M),
            )
        } else if (isSelected) {
            // A check appears only on a selected row without an arrow; unselected plain rows have
            // no trailing icon.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = colorScheme().info,
                modifier = Modifier.size(ICON_SIZE_M),
            )
        }
    }

    // The divider is drawn after every row, the last one included.
    HorizontalDivider(
        thickness = DIVIDER,
        color = colorScheme().material.outlineVariant,
    )
}

/**
 * Caps the list height so a long key list scrolls inside the sheet instead of growing it; the
 * bottom padding leaves room below the last row.
 */
@Composable
private fun SheetList(content: LazyListScope.() -> Unit) {
    LazyColumn(
        modifier = Modifier
            .heightIn(max = RELATED_METRICS_MAX_HEIGHT)
            .padding(bottom = PADDING_XXL),
        content = content,
    )
}

/**
 * Shared search field whose trailing action empties the query through the same callback that
 * typing uses, so clearing refilters the list at once.
 */
@Composable
private fun SheetSearchBar(
    query: String,
    placeholder: String,
    onQueryChange: (String) -> Unit,
) {
    ACMACompactSearchBar(
        query = query,
        onQueryChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PADDING_L, vertical = PADDING_M),
        placeholder = placeholder,
        onTrailingClick = { onQueryChange("") },
    )
}

/**
 * Kept as a plain float and turned into dp where the bars are drawn.
 */
private val DRILL_SHIMMER_LINE_HEIGHT = 18f

/**
 * Six entries give six placeholder rows; the uneven fractions make the bars look like text of
 * varying length.
 */
private val DRILL_SHIMMER_WIDTHS = listOf(0.6f, 0.45f, 0.7f, 0.5f, 0.65f, 0.4f)
