package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.QuickFilterFacets
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * The filter dimensions of the redesigned Resource Explorer, in pill order. Each reads and replaces
 * its own groups of a [ResourceFilter] and its own counts of the [QuickFilterFacets]. Written from
 * its callers (DimensionPicker, RedesignedResourcesScreen): no file declared it.
 */
enum class DimensionType(
    val pillLabelKey: Strings,
    val sheetTitleKey: Strings,
    /** Values outside the offered options may be typed in (tags and accounts have no full list). */
    val allowsCustomInput: Boolean,
    val customInputPlaceholderKey: Strings?,
) {
    Region(Strings.RESOURCE_EXPLORER_REDESIGN_PILL_REGION, Strings.QUICK_FILTER_REGION, false, null),
    Service(Strings.RESOURCE_EXPLORER_REDESIGN_PILL_SERVICE, Strings.QUICK_FILTER_SERVICE, false, null),
    ResourceType(Strings.RESOURCE_EXPLORER_REDESIGN_PILL_TYPE, Strings.QUICK_FILTER_RESOURCE_TYPE, false, null),
    TagKey(Strings.RESOURCE_EXPLORER_REDESIGN_PILL_TAG_KEY, Strings.QUICK_FILTER_TAG_KEYS, true, Strings.QUICK_FILTER_ENTER_TAG_KEYS),
    TagValue(Strings.RESOURCE_EXPLORER_REDESIGN_PILL_TAG_VALUE, Strings.QUICK_FILTER_TAG_VALUES, true, Strings.QUICK_FILTER_ENTER_TAG_VALUES),
    Account(Strings.RESOURCE_EXPLORER_REDESIGN_PILL_ACCOUNT, Strings.QUICK_FILTER_ACCOUNT_ID, true, Strings.QUICK_FILTER_ENTER_ACCOUNT_ID);

    private fun groupsOf(filter: ResourceFilter): List<Set<String>> = when (this) {
        Region -> filter.regionGroups
        Service -> filter.serviceGroups
        ResourceType -> filter.resourceTypeGroups
        TagKey -> filter.tagKeyGroups
        TagValue -> filter.tagValueGroups
        Account -> filter.accountIdGroups
    }

    /** The values of this dimension in [filter]. */
    fun currentSelection(filter: ResourceFilter): Set<String> = groupsOf(filter).flatten().toSet()

    /** The resource count per value of this dimension. */
    fun currentCounts(facets: QuickFilterFacets): Map<String, Int> = when (this) {
        Region -> facets.regions
        Service -> facets.services
        ResourceType -> facets.resourceTypes
        TagKey -> facets.tagKeys
        TagValue -> facets.tagValues
        Account -> facets.accountIds
    }

    /** [filter] with this dimension's values replaced by [values]; an empty set removes the dimension. */
    fun replaceIn(filter: ResourceFilter, values: Set<String>): ResourceFilter {
        val groups = if (values.isEmpty()) emptyList() else listOf(values)
        return when (this) {
            Region -> filter.copy(regionGroups = groups)
            Service -> filter.copy(serviceGroups = groups)
            ResourceType -> filter.copy(resourceTypeGroups = groups)
            TagKey -> filter.copy(tagKeyGroups = groups)
            TagValue -> filter.copy(tagValueGroups = groups)
            Account -> filter.copy(accountIdGroups = groups)
        }
    }
}
