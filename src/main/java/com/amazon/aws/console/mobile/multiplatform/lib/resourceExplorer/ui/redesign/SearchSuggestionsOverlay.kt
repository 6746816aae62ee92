package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import java.util.Locale

/*
 * The suggestion list shown while typing in the redesigned search bar, with a last row that searches the typed text as it is.
 */

/** One row per suggestion (keyed by its filter string), then the plain-search row. */
@Composable
internal fun SearchSuggestionsContent(
    suggestions: List<SearchSuggestion>,
    query: String,
    onSelect: (SearchSuggestion) -> Unit,
    onSearchWithQuery: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = colorScheme()
    LazyColumn(modifier = modifier.fillMaxSize()) {
        items(suggestions, key = { it.filterString }) { suggestion ->
            SuggestionRow(suggestion) { onSelect(suggestion) }
            HorizontalDivider(thickness = DIVIDER, color = colors.material.outlineVariant)
        }
        item(key = "__fallback_search__") {
            FallbackSearchRow(query, onSearchWithQuery)
        }
    }
}

/** "Search: "<query>"" with the search icon. */
@Composable
private fun FallbackSearchRow(query: String, onClick: () -> Unit) {
    val colors = colorScheme()
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = PADDING_L, vertical = PADDING_M_L),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Search, contentDescription = null, tint = colors.material.onSurfaceVariant)
        Spacer(modifier = Modifier.width(PADDING_M_L))
        Text(
            text = Strings.SEARCH.localized() + ": \"" + query + "\"",
            modifier = Modifier.weight(1f),
            color = colors.material.onSurface,
            maxLines = 2,
            style = getACMATypography().bodyLarge,
        )
    }
}

/**
 * "Type = Label (value)" for services and regions; resource types show their value with the part
 * before the first ':' highlighted.
 */
@Composable
internal fun SuggestionRow(suggestion: SearchSuggestion, onClick: () -> Unit) {
    val colors = colorScheme()
    val typeLabel = when (suggestion.type) {
        SuggestionType.Service -> Strings.RESOURCE_EXPLORER_REDESIGN_PILL_SERVICE.localized()
        SuggestionType.ResourceType -> Strings.RESOURCE_EXPLORER_RESOURCE_TYPE.localized()
        SuggestionType.Region -> Strings.RESOURCE_EXPLORER_REDESIGN_PILL_REGION.localized()
    }
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = colors.material.onSurface, fontWeight = FontWeight.SemiBold)) { append(typeLabel) }
        withStyle(SpanStyle(color = colors.material.onSurfaceVariant)) { append(" = ") }
        when (suggestion.type) {
            SuggestionType.Service, SuggestionType.Region -> {
                withStyle(SpanStyle(color = colors.material.onSurface)) { append(suggestion.label) }
                withStyle(SpanStyle(color = colors.material.onSurfaceVariant)) { append(" (") }
                withStyle(SpanStyle(color = colors.material.primary, fontWeight = FontWeight.Medium)) { append(suggestion.value) }
                withStyle(SpanStyle(color = colors.material.onSurfaceVariant)) { append(")") }
            }
            SuggestionType.ResourceType -> {
                val value = suggestion.value
                val colonIndex = value.indexOf(':')
                if (colonIndex > 0) {
                    withStyle(SpanStyle(color = colors.material.primary, fontWeight = FontWeight.Medium)) {
                        append(value.substring(0, colonIndex))
                    }
                    withStyle(SpanStyle(color = colors.material.onSurface)) { append(value.substring(colonIndex)) }
                } else {
                    withStyle(SpanStyle(color = colors.material.onSurface)) { append(value) }
                }
            }
        }
    }
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = PADDING_L, vertical = PADDING_S + PADDING_M),
        maxLines = 2,
        style = getACMATypography().bodyLarge,
    )
}

/**
 * The services, resource types and regions whose value or label contains the typed text (ignoring
 * case and surrounding blanks), services first; a blank query matches nothing.
 */
internal fun matchSuggestions(
    query: String,
    services: List<String>,
    resourceTypes: List<String>,
    regions: List<String>,
    serviceLabels: Map<String, String>,
    regionLabels: Map<String, String>,
): List<SearchSuggestion> {
    val normalizedQuery = query.trim().lowercase(Locale.ROOT)
    if (normalizedQuery.isEmpty()) return emptyList()
    val all = services.map { SearchSuggestion(SuggestionType.Service, it, serviceLabels[it]?.takeIf { l -> l.isNotBlank() } ?: it) } +
        resourceTypes.map { SearchSuggestion(SuggestionType.ResourceType, it, it) } +
        regions.map { SearchSuggestion(SuggestionType.Region, it, regionLabels[it]?.takeIf { l -> l.isNotBlank() } ?: it) }
    return all.filter {
        it.value.lowercase(Locale.ROOT).contains(normalizedQuery) || it.label.lowercase(Locale.ROOT).contains(normalizedQuery)
    }
}
