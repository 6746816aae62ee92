/*
 * Builds two design-time previews of SearchBarWithChipsUI. Each preview has its own private
 * configure function that sets an id, a placeholder and four filter chips on a SearchBarBuilder.
 * That function is passed to SearchBarFactory.searchBarComponent by reference rather than called
 * here. The resulting component is drawn inside a padded, full-width Column. The two previews
 * differ only in id, placeholder and the flags passed to the UI.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarWithChipsUI
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarBuilder
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarFactory
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchParameter
import kotlinx.serialization.json.JsonPrimitive
import org.jetbrains.compose.ui.tooling.preview.Preview

// SearchBar with chips filters
private fun configureSearchWithChips(builder: SearchBarBuilder) {
    // Each configuration uses its own id string, search_with_chips here and search_chips_only
    // below.
    builder.id("search_with_chips")
    builder.title("")
    builder.placeholder("Search")
    // Each filter pairs a display name with one parameter keyed "type". The JSON string value can
    // differ from the name: "In Alarm" sends "InAlarm" and "Insufficient Data" sends
    // "Insufficient".
    builder.searchFilters(
        listOf(
            SearchFilter(
                name = "All",
                parameters = listOf(SearchParameter("type", JsonPrimitive("All")))
            ),
            SearchFilter(
                name = "In Alarm",
                parameters = listOf(SearchParameter("type", JsonPrimitive("InAlarm")))
            ),
            SearchFilter(
                name = "OK",
                parameters = listOf(SearchParameter("type", JsonPrimitive("OK")))
            ),
            SearchFilter(
                name = "Insufficient Data",
                parameters = listOf(SearchParameter("type", JsonPrimitive("Insufficient")))
            )
        )
    )
}

/**
 * Shows the search field together with the chips. chipsOnly is false, and showSearchInput is left
 * at whatever default SearchBarWithChipsUI declares.
 */
@Preview
@Composable
fun searchWithChipsPreview() {
    // The 16dp padding and full width belong to the Column, and the search bar inside is also told
    // to fill that width.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        SearchBarWithChipsUI(
            component = SearchBarFactory.searchBarComponent(::configureSearchWithChips),
            chipsOnly = false,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

// SearchBar with chips filters only (no search input)
private fun configureChipsOnly(builder: SearchBarBuilder) {
    builder.id("search_chips_only")
    builder.title("")
    builder.placeholder("Search CloudWatch alarms...")
    // These are the same four names and type values as in configureSearchWithChips, written out
    // separately, so editing one list leaves the other unchanged.
    builder.searchFilters(
        listOf(
            SearchFilter(
                name = "All",
                parameters = listOf(SearchParameter("type", JsonPrimitive("All")))
            ),
            SearchFilter(
                name = "In Alarm",
                parameters = listOf(SearchParameter("type", JsonPrimitive("InAlarm")))
            ),
            SearchFilter(
                name = "OK",
                parameters = listOf(SearchParameter("type", JsonPrimitive("OK")))
            ),
            SearchFilter(
                name = "Insufficient Data",
                parameters = listOf(SearchParameter("type", JsonPrimitive("Insufficient")))
            )
        )
    )
}

/**
 * Hides the search input and turns on chipsOnly. This is the only preview in the file that passes
 * showSearchInput explicitly.
 */
@Preview
@Composable
fun chipsOnlyPreview() {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        SearchBarWithChipsUI(
            component = SearchBarFactory.searchBarComponent(::configureChipsOnly),
            showSearchInput = false,
            chipsOnly = true,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
