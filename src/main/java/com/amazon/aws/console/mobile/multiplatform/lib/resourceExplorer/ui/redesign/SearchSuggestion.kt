package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter

/**
 * A smart suggestion shown as a chip in the search bar.
 *
 * @param type Whether this is a service, resource type, or region suggestion
 * @param value The raw value (e.g., "ec2", "s3:bucket", "us-east-1")
 * @param label Human-readable label for display
 */
internal data class SearchSuggestion(
    val type: SuggestionType,
    val value: String,
    val label: String,
) {
    /**
     * Returns the filter string representation for this suggestion.
     * e.g., "service:ec2", "resourcetype:s3:bucket", "region:us-east-1"
     */
    val filterString: String
        get() = when (type) {
            // The prefix matches the filter syntax typed in the search bar, e.g. value "ec2" gives
            // "service:ec2".
            SuggestionType.Service -> "service:$value"
            // Resource type values already contain a colon, e.g. "s3:bucket" gives
            // "resourcetype:s3:bucket"; only the first colon separates the key.
            SuggestionType.ResourceType -> "resourcetype:$value"
            SuggestionType.Region -> "region:$value"
        }

    /**
     * Converts this suggestion into a ResourceFilter, optionally with an existing PartitionKey filter.
     */
    fun toFilter(partitionFilter: String?): ResourceFilter {
        // A null partition filter becomes an empty set, so the resulting filter carries no
        // partition constraint.
        val partition = partitionFilter?.let { setOf(it) } ?: setOf()
        return when (type) {
            // Each branch sets exactly one dimension plus the partition; the other dimensions are
            // left to the factory defaults.
            SuggestionType.Service -> ResourceFilter.fromSingleSession(
                services = setOf(value),
                accounts = partition,
            )

            SuggestionType.ResourceType -> ResourceFilter.fromSingleSession(
                resourceTypes = setOf(value),
                accounts = partition,
            )

            SuggestionType.Region -> ResourceFilter.fromSingleSession(
                regions = setOf(value),
                accounts = partition,
            )
        }
    }
}
