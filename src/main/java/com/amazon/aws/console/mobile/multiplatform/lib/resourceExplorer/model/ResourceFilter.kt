package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Represents a resource filter for the resource explorer.
 */
@Serializable
data class ResourceFilter(
    val regionGroups: List<Set<String>> = emptyList(),
    val serviceGroups: List<Set<String>> = emptyList(),
    val resourceTypeGroups: List<Set<String>> = emptyList(),
    val accountIdGroups: List<Set<String>> = emptyList(),
    val tagKeyGroups: List<Set<String>> = emptyList(),
    val tagValueGroups: List<Set<String>> = emptyList(),
) {

    /**
     * The option lists below are fixed choices and are never checked against the groups. A filter
     * may hold values outside them.
     */
    companion object {
        val EMPTY = ResourceFilter()

        // Available options for each filter type
        val REGION_OPTIONS = listOf(
            "Global",
            "us-east-1",
            "us-west-2",
            "eu-west-1",
            "ap-southeast-1",
        )

        val SERVICE_OPTIONS = listOf(
            "iam",
            "ec2",
            "s3",
            "lambda",
            "rds",
            "cloudwatch",
            "dynamodb",
        )

        val RESOURCE_TYPE_OPTIONS = listOf(
            "iam:role",
            "iam:user",
            "ec2:instance",
            "s3:bucket",
            "lambda:function",
            "rds:snapshot",
            "cloudwatch:alarm",
        )

        // Helper function to create a filter from UI single-session selections
        fun fromSingleSession(
            regions: Set<String> = emptySet(),
            services: Set<String> = emptySet(),
            resourceTypes: Set<String> = emptySet(),
            accounts: Set<String> = emptySet(),
            tagKeys: Set<String> = emptySet(),
            tagValues: Set<String> = emptySet(),
        ): ResourceFilter {
            // An empty selection becomes no group rather than an empty group, so an all-empty call
            // equals EMPTY and isEmpty() returns true.
            return ResourceFilter(
                regionGroups = if (regions.isNotEmpty()) listOf(regions) else emptyList(),
                serviceGroups = if (services.isNotEmpty()) listOf(services) else emptyList(),
                resourceTypeGroups = if (resourceTypes.isNotEmpty()) listOf(resourceTypes) else emptyList(),
                accountIdGroups = if (accounts.isNotEmpty()) listOf(accounts) else emptyList(),
                tagKeyGroups = if (tagKeys.isNotEmpty()) listOf(tagKeys) else emptyList(),
                tagValueGroups = if (tagValues.isNotEmpty()) listOf(tagValues) else emptyList(),
            )
        }
    }

    /**
     * Adds the JSON-escaped values under the given prefix.
     * Values without spaces are combined into a single comma-delimited instruction;
     * if any value contains a space, each value gets its own instruction.
     */
    private fun MutableList<String>.addFilters(
        prefix: String,
        values: Set<String>,
    ) {
        // Check if any values contain spaces
        val hasSpaces = values.any { it.contains(' ') }

        // A value with a space would split the space-joined filter string, so sets holding one
        // become one quoted token per value. An empty set gives a bare "prefix:", which callers
        // avoid by skipping empty groups.
        if (!hasSpaces) {
            // No spaces - use single filter instruction with comma delimiter
            val escapedValues = values.map { Json.encodeToString(String.serializer(), it) }
            // Each value is JSON-encoded, so it arrives quoted with inner quotes and backslashes
            // escaped. For example, region group {us-east-1, eu-west-1} gives
            // prefix:"us-east-1","eu-west-1" as one token.
            this.add("$prefix:${escapedValues.joinToString(",")}")
        } else {
            // Values contain spaces - one separate instruction per value
            values.forEach { value ->
                this.add("$prefix:${Json.encodeToString(String.serializer(), value)}")
            }
        }
    }

    /**
     * Convert the filter into a space-separated filter string for Resource Explorer
     */
    fun getFilterString(): String {
        // Each entry is one prefix:value instruction, and the entries are joined only at the end.
        val filters = mutableListOf<String>()

        // Each group adds its own tokens, so two region groups give two region instructions rather
        // than one merged list. The output order is fixed: region, account, service, resource
        // type, tag key, tag value.
        regionGroups.forEach { group ->
            if (group.isNotEmpty()) {
                // The prefix comes from a localized string, so the filter text follows the current
                // locale's value of that string.
                filters.addFilters(Strings.QUICK_FILTER_REGION.localized(), group)
            }
        }

        accountIdGroups.forEach { group ->
            if (group.isNotEmpty()) {
                filters.addFilters(Strings.QUICK_FILTER_TYPE_ACCOUNT_ID.localized(), group)
            }
        }

        serviceGroups.forEach { group ->
            if (group.isNotEmpty()) {
                filters.addFilters(Strings.QUICK_FILTER_TYPE_SERVICE.localized(), group)
            }
        }

        resourceTypeGroups.forEach { group ->
            if (group.isNotEmpty()) {
                filters.addFilters(Strings.QUICK_FILTER_TYPE_RESOURCE_TYPE.localized(), group)
            }
        }

        tagKeyGroups.forEach { group ->
            if (group.isNotEmpty()) {
                filters.addFilters(Strings.QUICK_FILTER_TYPE_TAG_KEY.localized(), group)
            }
        }

        tagValueGroups.forEach { group ->
            if (group.isNotEmpty()) {
                filters.addFilters(Strings.QUICK_FILTER_TYPE_TAG_VALUE.localized(), group)
            }
        }

        // Tokens are space-joined, and an empty filter yields an empty string.
        return filters.joinToString(" ")
    }

    /**
     * Check if the filter is empty (no filters configured)
     */
    fun isEmpty(): Boolean {
        // This checks only the outer lists, so a filter holding only empty groups is not empty
        // here, yet its filter string is empty.
        return regionGroups.isEmpty() &&
            serviceGroups.isEmpty() &&
            resourceTypeGroups.isEmpty() &&
            accountIdGroups.isEmpty() &&
            tagKeyGroups.isEmpty() &&
            tagValueGroups.isEmpty()
    }

    /**
     * Check if the filter has only a single account selected
     */
    fun hasOnlyAccountFilter(): Boolean =
        accountIdGroups.size == 1 &&
            accountIdGroups.first().size == 1 &&
            regionGroups.isEmpty() &&
            serviceGroups.isEmpty() &&
            resourceTypeGroups.isEmpty() &&
            tagKeyGroups.isEmpty() &&
            tagValueGroups.isEmpty()
}
