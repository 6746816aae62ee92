package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASearchBar
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Same auto-mirrored arrow as backButton, but with no tint, so it takes the surrounding content
 * colour.
 */
@Composable
fun searchHeaderBackButton() {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = Strings.BACK_BUTTON.localized()
    )
}

/**
 * Header of the Logs Insights selection screens (log groups, queries): an optional back button
 * followed by a search field that filters the list below.
 *
 * @param searchText Current search text
 * @param onSearchTextChange Called with the new text on every edit, and with "" when cleared
 * @param onBackClick Called after the back tap has been logged
 * @param placeholder Placeholder of the search field
 * @param modifier Modifier of the header row
 * @param showBackButton Whether the back button is shown
 * @param logCountlyTapMetric Receives the tap name and value of back and clear taps
 */
@Composable
fun LogsInsightsSearchHeader(
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onBackClick: () -> Unit,
    placeholder: String = Strings.SEARCH.localized(),
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    logCountlyTapMetric: (ACMATapName, String) -> Unit = { _, _ -> },
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showBackButton) {
            IconButton(
                onClick = {
                    logCountlyTapMetric(ACMATapName.LI_BACK, "")
                    onBackClick()
                },
            ) {
                searchHeaderBackButton()
            }
        }
        ACMASearchBar(
            modifier = Modifier.weight(FLOAT_XXS),
            query = searchText,
            placeholder = placeholder,
            onQueryChange = onSearchTextChange,
            // The search bar's clear button calls onClear.
            onClear = {
                logCountlyTapMetric(ACMATapName.LI_CLEAR_SEARCH, searchText)
                onSearchTextChange("")
            },
        )
    }
}
