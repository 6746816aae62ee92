/*
 * Renders Compose design-time previews of SearchBarUI in several configurations. Each preview
 * builds its item by passing a reference to one of the private configuration functions below to
 * SearchBarFactory.searchBarComponent, then renders that item with emptyInteractionPerformer. The
 * configuration functions set an id and, in some cases, a title, a placeholder or an enabled flag
 * on a SearchBarBuilder. Two previews stack three bars in a full-width Column, with PADDING_L
 * spacers between them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SearchBarUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarFactory

@Preview(showBackground = true)
@Composable
private fun defaultSearchBarPreview() {
    // Only an id is configured, so this preview shows whatever defaults the builder gives to
    // title, placeholder and enabled state.
    SearchBarUI(item = SearchBarFactory.searchBarComponent(::defaultConfig), emptyInteractionPerformer)
}

@Preview(showBackground = true)
@Composable
private fun placeholderPreview() {
    SearchBarUI(item = SearchBarFactory.searchBarComponent(::placeholderConfig), emptyInteractionPerformer)
}

@Preview(showBackground = true)
@Composable
private fun searchWithTextPreview() {
    // Uses a config that sets a title as well as a placeholder, so both values are present at
    // once.
    SearchBarUI(item = SearchBarFactory.searchBarComponent(::textConfig), emptyInteractionPerformer)
}

@Preview(showBackground = true)
@Composable
private fun disabledSearchBarPreview() {
    // The disabled config sets isEnabled(false), which shows the bar's non-interactive state next
    // to the enabled previews.
    SearchBarUI(item = SearchBarFactory.searchBarComponent(::disabledConfig), emptyInteractionPerformer)
}

@Preview(showBackground = true)
@Composable
private fun longPlaceholderPreview() {
    SearchBarUI(item = SearchBarFactory.searchBarComponent(::longPlaceholderConfig), emptyInteractionPerformer)
}

@Preview(showBackground = true)
@Composable
private fun searchBarsPreview() {
    // Full width with start alignment gives bars of different widths a shared left edge, stacked
    // from the top.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchBarUI(item = SearchBarFactory.searchBarComponent(::ec2SearchConfig), emptyInteractionPerformer)
        // Spacers sit only between bars, so there is no trailing gap after the last one.
        Spacer(modifier = Modifier.height(PADDING_L))
        SearchBarUI(item = SearchBarFactory.searchBarComponent(::s3SearchConfig), emptyInteractionPerformer)
        Spacer(modifier = Modifier.height(PADDING_L))
        SearchBarUI(item = SearchBarFactory.searchBarComponent(::lambdaSearchConfig), emptyInteractionPerformer)
    }
}

@Preview(showBackground = true)
@Composable
private fun longTextPreview() {
    SearchBarUI(item = SearchBarFactory.searchBarComponent(::longTextConfig), emptyInteractionPerformer)
}

@Preview(showBackground = true)
@Composable
private fun servicesSearchBarsPreview() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchBarUI(item = SearchBarFactory.searchBarComponent(::servicesConfig), emptyInteractionPerformer)
        Spacer(modifier = Modifier.height(PADDING_L))
        SearchBarUI(item = SearchBarFactory.searchBarComponent(::lambdaFunctionsConfig), emptyInteractionPerformer)
        Spacer(modifier = Modifier.height(PADDING_L))
        SearchBarUI(item = SearchBarFactory.searchBarComponent(::readOnlyConfig), emptyInteractionPerformer)
    }
}

/**
 * Each config is a plain (SearchBarBuilder) -> Unit function that is handed to the factory as a
 * reference rather than called here. Every id in this file is distinct.
 */
private fun defaultConfig(builder: SearchBarBuilder) {
    builder.id("search_default")
}

private fun placeholderConfig(builder: SearchBarBuilder) {
    builder.id("search_placeholder")
    builder.placeholder("Search for AWS resources...")
}

private fun textConfig(builder: SearchBarBuilder) {
    builder.id("search_with_text")
    builder.title("EC2 instances")
    builder.placeholder("Search for resources...")
}

private fun disabledConfig(builder: SearchBarBuilder) {
    builder.id("search_disabled")
    builder.placeholder("Search disabled...")
    builder.isEnabled(false)
}

private fun longPlaceholderConfig(builder: SearchBarBuilder) {
    builder.id("search_long_placeholder")
    // This placeholder is deliberately long, to show how placeholder text behaves when it exceeds
    // the bar's width.
    builder.placeholder("Search for AWS resources including EC2 instances, S3 buckets, Lambda functions, and more...")
}

private fun ec2SearchConfig(builder: SearchBarBuilder) {
    builder.id("ec2_search")
    builder.placeholder("Search EC2 instances...")
}

private fun s3SearchConfig(builder: SearchBarBuilder) {
    builder.id("s3_search")
    builder.placeholder("Search S3 buckets...")
}

private fun lambdaSearchConfig(builder: SearchBarBuilder) {
    builder.id("lambda_search")
    // The title is a short partial value rather than a full phrase.
    builder.title("prod-")
    builder.placeholder("Search Lambda functions...")
}

private fun longTextConfig(builder: SearchBarBuilder) {
    builder.id("search_long_text")
    // A long title paired with a one-word placeholder shows overflow of the title alone.
    builder.title("This is a very long search query that demonstrates text overflow behavior")
    builder.placeholder("Search")
}

private fun servicesConfig(builder: SearchBarBuilder) {
    // The numbered ids search_1 to search_3 belong to the three bars stacked in
    // servicesSearchBarsPreview.
    builder.id("search_1")
    builder.placeholder("Search services...")
}

private fun lambdaFunctionsConfig(builder: SearchBarBuilder) {
    builder.id("search_2")
    builder.title("Lambda functions")
    builder.placeholder("Search functions...")
}

/**
 * This matches disabledConfig except for its id and placeholder, giving the stacked preview a
 * disabled bar to compare with the enabled ones above it.
 */
private fun readOnlyConfig(builder: SearchBarBuilder) {
    builder.id("search_3")
    builder.placeholder("Read-only search")
    builder.isEnabled(false)
}
