/*
 * Compose preview functions render the ACMA UI components with fixed sample inputs, so each can be
 * viewed in an IDE preview pane without running the app. Each function stands alone: none shares
 * state with another, and the callbacks passed in are empty lambdas. The dropdown sample is the
 * only one with local state. It keeps that state in a remembered mutable value, which its
 * selection callback updates. The other samples lay out plain Text in Material typography styles,
 * or the back-to-top button with showBackToTop set to true.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryTab
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMADropdownMenu
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMATooltip
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.BackToTopButton
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import j1.g2
import n3.s_2

/**
 * ACMA component preview functions.
 *
 * Previews are grouped by component type.
 */

// ACMATooltip Previews
@Preview
@Composable
fun tooltipPreview() {
    // The box fixes the preview canvas at 400 by 600 dp, so the tooltip is drawn inside an area of
    // known size.
    Box(modifier = Modifier.size(400.dp, 600.dp)) {
        ACMATooltip(
            message = "Click me to see tooltip",
            description = "This is a sample tooltip text. ",
            docsLinkStringResource = "Learn more",
            url = "https://docs.example",
        ) {}
    }
}

@Preview
@Composable
fun tooltipPreview2() {
    // The tooltip inputs match tooltipPreview, but the box is filled with s_2.b as its background.
    // The two previews therefore differ only in what sits behind the tooltip.
    Box(modifier = Modifier.size(400.dp, 600.dp).background(s_2.b)) {
        ACMATooltip(
            message = "Click me to see tooltip",
            description = "This is a sample tooltip text. ",
            docsLinkStringResource = "Learn more",
            url = "https://docs.example",
        ) {}
    }
}

// ACMADropdownMenu Previews
@Composable
@Preview
private fun tabDropdownPreview() {
    Column(modifier = Modifier.fillMaxWidth().padding(PADDING_L)) {
        // remember keeps selectedTab across recompositions. Without it, each recomposition would
        // reset the selection to QueryTab.Queries, and the writes from onSelected would never
        // appear.
        var selectedTab by remember { mutableStateOf(QueryTab.Queries) }
        // items comes from QueryTab.entries, so the menu lists every enum constant in declaration
        // order, with getLabel giving each constant's name as its label. Choosing an entry writes
        // it to selectedTab, and that recomposes the menu with the new selection.
        ACMADropdownMenu(
            selectedItem = selectedTab,
            items = QueryTab.entries,
            onSelected = { selectedTab = it },
            getLabel = { it.name },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

// Collapsible row previews
@Preview
@Composable
private fun expandedRowPreview() {
    // Sample row text in bodyMedium; expandedRowPreview2 renders the same string.
    Text(
        text = "This is the expanded row",
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Preview
@Composable
private fun expandedRowPreview2() {
    Text(
        text = "This is the expanded row",
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Preview
@Composable
private fun expandedRowPreview3() {
    // This string ends with a trailing space, unlike the strings in the first two row previews.
    Text(
        text = "This is the expanded row ",
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Preview
@Composable
private fun expandedRowPreview4() {
    Text(
        text = "This is the expanded row ",
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Preview
@Composable
private fun expandedContentPreview() {
    // The three literals are joined with + into one string, long enough to wrap over several lines
    // in bodyMedium.
    Text(
        text = "This is the expanded content that appears when the row is clicked. It can contain any composable content you want to show." +
            "Testing make the text longer." +
            "Hey, Here is more content and here is more lines.",
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Preview
@Composable
private fun expandedContentPreview2() {
    Text(
        text = "This is the expanded content that appears when the row is clicked. It can contain any composable content you want to show." +
            "Testing make the text longer." +
            "Hey, Here is more content and here is more lines.",
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Preview
@Composable
private fun expandedContentPreview3() {
    Text(
        text = "This is the expanded content that appears when the row is clicked. It can contain any composable content you want to show." +
            "Testing make the text longer." +
            "Hey, Here is more content and here is more lines.",
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Preview
@Composable
private fun expandedContentPreview4() {
    Text(
        text = "This is the expanded content that appears when the row is clicked. It can contain any composable content you want to show." +
            "Testing make the text longer." +
            "Hey, Here is more content and here is more lines.",
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Preview
@Composable
private fun collapsedHeaderPreview(scopeA: g2) {
    // Header samples use titleMedium rather than bodyMedium, which sets them apart from the row
    // and content text above.
    Text(
        text = "Collapsed Header",
        style = MaterialTheme.typography.titleMedium,
    )
}

@Preview
@Composable
private fun collapsedHeaderPreview2(scopeB: g2) {
    Text(
        text = "Collapsed Header",
        style = MaterialTheme.typography.titleMedium,
    )
}

@Preview
@Composable
private fun expandedHeaderPreview(scopeC: g2) {
    // Uses the same titleMedium style as the collapsed header; only the label text changes.
    Text(
        text = "Expanded Header",
        style = MaterialTheme.typography.titleMedium,
    )
}

@Preview
@Composable
private fun expandedHeaderPreview2(scopeD: g2) {
    Text(
        text = "Expanded Header",
        style = MaterialTheme.typography.titleMedium,
    )
}

// BackToTopButton Previews
@Preview
@Composable
private fun backToTopPreview() {
    // Passes true for showBackToTop. scrollToTopAction is an empty lambda, so a tap triggers no
    // scrolling here.
    BackToTopButton(
        showBackToTop = true,
        scrollToTopAction = {},
    )
}

@Preview
@Composable
private fun backToTopPreview2() {
    // Uses the same inputs as backToTopPreview.
    BackToTopButton(
        showBackToTop = true,
        scrollToTopAction = {},
    )
}
