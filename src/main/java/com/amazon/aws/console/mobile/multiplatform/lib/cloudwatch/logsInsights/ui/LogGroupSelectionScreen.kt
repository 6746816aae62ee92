package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMADropdownMenu
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.LoadingIndicator
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.AWSDataParser
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformSurfaceColor
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platformTopPadding
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

@Composable
fun LogGroupSelectionContent(
    logGroups: List<LogGroup>,
    selectedLogGroups: List<LogGroup>,
    mode: LogGroupClass = LogGroupClass.STANDARD,
    isLoading: Boolean = false,
    onLogGroupToggle: (LogGroup) -> Unit,
    onLogGroupClassChange: (LogGroupClass) -> Unit = {},
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    paddingDp: Dp = platformTopPadding(),
    logCountlyTapMetric: (ACMATapName, String) -> Unit = { _, _ -> }
) {
    // The search text lives only in this composable, so it is reset whenever the screen leaves
    // composition.
    var searchText by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    AcmaTheme {
        // The Scaffold insets follow the soft keyboard, and innerPadding's bottom value is applied
        // to the list so its last rows stay reachable above the keyboard.
        Scaffold(
            containerColor = platformSurfaceColor(),
            contentWindowInsets = WindowInsets.ime
        ) { innerPadding ->
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(top = paddingDp)
                    .background(platformSurfaceColor())
            ) {
                // Top padding is only added on iOS; other platforms start the header flush with
                // paddingDp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = PADDING_L,
                            top = if (platform == Platform.IOS) PADDING_L else ZERO,
                            end = PADDING_L
                        )
                ) {
                    LogsInsightsSearchHeader(
                        searchText,
                        { searchText = it },
                        {
                            // The selected count is logged before onDismiss runs, so the metric
                            // reports the selection as it stands when the screen is closed.
                            logCountlyTapMetric(ACMATapName.LI_LOGS_SELECTED_COUNT, selectedLogGroups.size.toString())
                            onDismiss()
                        },
                        modifier = Modifier.testTag("logs_insights_log_groups_selection_screen_search_button"),
                        logCountlyTapMetric = logCountlyTapMetric
                    )
                }

                // Matches the search text and the selected log group class
                val filteredLogGroups = remember(searchText, mode, logGroups) {
                    // An empty search text matches every name, since contains("") is always true;
                    // the class check then decides alone.
                    logGroups.filter { group ->
                        val matchesSearch = group.logGroupName.contains(searchText, ignoreCase = true)
                        // A group whose class string matches neither branch is hidden in both
                        // modes.
                        val matchesClass = when (mode) {
                            LogGroupClass.STANDARD -> group.logGroupClass.equals("STANDARD", ignoreCase = true)
                            // The Infrequent Access option also lists groups whose class is
                            // "ESSENTIALS", so these two classes are never shown apart.
                            LogGroupClass.INFREQUENT_ACCESS ->
                                group.logGroupClass.equals("INFREQUENT_ACCESS", ignoreCase = true) ||
                                    group.logGroupClass.equals("ESSENTIALS", ignoreCase = true)
                        }
                        matchesSearch && matchesClass
                    }
                }

                Row(modifier = Modifier.padding(horizontal = PADDING_L)) {
                    Text(
                        text = "${selectedLogGroups.size} ${Strings.LOG_GROUP_SELECTED.localized()}",
                        modifier = Modifier.padding(vertical = PADDING_M),
                        style = ACMATypography.bodyMedium,
                        color = colorScheme().success
                    )
                    // The remaining count is derived from a fixed cap of 50, e.g. 12 selected
                    // shows 38 remaining; if more than 50 are selected the number goes negative,
                    // as nothing here clamps it.
                    Text(
                        text = "${50 - selectedLogGroups.size} ${Strings.SELECTIONS_REMAINING.localized()}",
                        modifier = Modifier.padding(horizontal = PADDING_L, vertical = PADDING_M),
                        style = ACMATypography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }

                Row(modifier = Modifier.padding(horizontal = PADDING_L)) {
                    ACMADropdownMenu(
                        mode,
                        LogGroupClass.entries,
                        onLogGroupClassChange,
                        { it.value }
                    )
                }

                if (isLoading) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = PADDING_L, vertical = PADDING_M)
                            .height(PADDING_XL)
                    ) {
                        LoadingIndicator(PADDING_L)
                    }
                }

                // The empty message is held back while loading so it does not flash before results
                // arrive; during loading with no matches the empty list is drawn under the
                // indicator.
                if (filteredLogGroups.isEmpty() && !isLoading) {
                    Text(
                        text = Strings.LOG_GROUPS_NOT_FOUND.localized(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(PADDING_L),
                        style = ACMATypography.labelLarge,
                        color = colorScheme().material.onSurface,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // The weight lets the list take the remaining height below the header rows so
                    // it scrolls inside the column instead of pushing past the screen.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(platformSurfaceColor())
                            .weight(FLOAT_XXS)
                            // Tapping the list clears focus from the search field
                            .pointerInput(Unit) {
                                // pointerInput is keyed on Unit, so the tap handler is set up
                                // once; it reads focusManager captured at that point.
                                detectTapGestures(onTap = { focusManager.clearFocus() })
                            },
                        contentPadding = PaddingValues(bottom = innerPadding.calculateBottomPadding())
                    ) {
                        // Rows are keyed by ARN, so items keep their state while the filter
                        // changes; two groups with the same ARN in one list would break the key
                        // uniqueness LazyColumn requires.
                        items(
                            items = filteredLogGroups,
                            key = { it.logGroupArn }
                        ) { logGroup ->
                            val isSelected = selectedLogGroups.contains(logGroup)
                            // The click reports select or deselect from the state captured for
                            // this row before the toggle callback changes the selection.
                            LogGroupItem(
                                modifier = Modifier.testTag(logGroup.logGroupName),
                                group = logGroup,
                                isSelected = isSelected,
                                onClick = {
                                    logCountlyTapMetric(
                                        if (isSelected) ACMATapName.LI_DESELECT_LOG_GROUP else ACMATapName.LI_SELECT_LOG_GROUP,
                                        ""
                                    )
                                    onLogGroupToggle(logGroup)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Composable for a single selectable log group row
 */
@Composable
private fun LogGroupItem(
    modifier: Modifier = Modifier,
    group: LogGroup,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Column {
        // The icon is recomputed only when the selection state of this row flips.
        val icon = remember(isSelected) {
            if (isSelected) Icons.Filled.CheckBox else Icons.Outlined.CheckBoxOutlineBlank
        }
        ListItem(
            headlineContent = {
                Text(
                    text = group.logGroupName,
                    style = ACMATypography.bodyLarge,
                    color = colorScheme().material.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = Int.MAX_VALUE
                )
            },
            modifier = modifier.clickable(onClick = onClick),
            supportingContent = {
                Row(horizontalArrangement = Arrangement.spacedBy(PADDING_M)) {
                    // e.g. "INFREQUENT_ACCESS" is shown as "Infrequent Access"
                    Text(
                        text = group.logGroupClass.split("_").joinToString(" ") { word ->
                            word.lowercase().replaceFirstChar { it.uppercase() }
                        },
                        style = ACMATypography.bodySmall,
                        color = colorScheme().material.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The account shown falls back from the group's own accountId, to the account
                    // parsed out of the ARN, to the whole ARN when neither is present.
                    Text(
                        text = group.accountId
                            ?: AWSDataParser.arn(group.logGroupArn).accountId
                            ?: group.logGroupArn,
                        style = ACMATypography.bodySmall,
                        color = colorScheme().material.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            },
            leadingContent = {
                Icon(
                    imageVector = icon,
                    contentDescription = (if (isSelected) Strings.SELECTED else Strings.NOT_SELECTED).localized(),
                    tint = if (isSelected) colorScheme().info else MaterialTheme.colorScheme.onSurface
                )
            },
            colors = ListItemDefaults.colors(
                containerColor = if (isSelected) MaterialTheme.colorScheme.outlineVariant else Color.Transparent
            )
        )
        // Each row ends with its own divider, including the last one.
        HorizontalDivider()
    }
}
