/*
 * Builds count maps for each filter dimension from a list of resources, either from scratch or by
 * adding a new batch onto earlier counts. Both companion functions normalise each resource the
 * same way. A blank region or any casing of "global" counts as "Global", a null or blank account
 * counts as "unknown", and a resource with no tags adds one to a placeholder key. The two loops
 * are separate copies, so any change to how one resource is counted must be made in both to keep
 * incremental and full results equal.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

/**
 * Dimension breakdown over a [Resource] list: counts per region, service,
 * resourceType, tagKeys, tagValues and accountIds.
 */
data class QuickFilterFacets(
    val regions: Map<String, Int> = emptyMap(),
    val services: Map<String, Int> = emptyMap(),
    val resourceTypes: Map<String, Int> = emptyMap(),
    val tagKeys: Map<String, Int> = emptyMap(),
    val tagValues: Map<String, Int> = emptyMap(),
    val accountIds: Map<String, Int> = emptyMap(),
) {
    companion object {
        /**
         * Every dimension starts at zero, so an empty list yields six empty maps.
         */
        fun fromResources(resources: List<Resource>): QuickFilterFacets {
            val regions = mutableMapOf<String, Int>()
            val services = mutableMapOf<String, Int>()
            val resourceTypes = mutableMapOf<String, Int>()
            val accountIds = mutableMapOf<String, Int>()
            val tagKeys = mutableMapOf<String, Int>()
            val tagValues = mutableMapOf<String, Int>()
            for (r in resources) {
                // An empty string and any casing of "global" fold into one bucket; e.g. regions
                // "", "GLOBAL" and "us-east-1" give {Global=2, us-east-1=1}.
                val region = r.region.takeIf { it.isNotEmpty() && !it.equals("global", ignoreCase = true) } ?: "Global"
                regions[region] = (regions[region] ?: 0) + 1
                services[r.service] = (services[r.service] ?: 0) + 1
                resourceTypes[r.type] = (resourceTypes[r.type] ?: 0) + 1
                val account = r.owningAccountId?.takeIf { it.isNotBlank() } ?: "unknown"
                accountIds[account] = (accountIds[account] ?: 0) + 1
                if (r.tags.isEmpty()) {
                    // Untagged resources are counted under a placeholder tag key.
                    tagKeys["(no user tag)"] = (tagKeys["(no user tag)"] ?: 0) + 1
                } else {
                    // Keys and values are counted independently, so tagValues merges equal values
                    // under different keys; e.g. tags {env=prod, stage=prod} add 2 to "prod".
                    for ((k, v) in r.tags) {
                        tagKeys[k] = (tagKeys[k] ?: 0) + 1
                        tagValues[v] = (tagValues[v] ?: 0) + 1
                    }
                }
            }
            // toMap copies each builder into a read-only map before it is returned.
            return QuickFilterFacets(
                regions = regions.toMap(),
                services = services.toMap(),
                resourceTypes = resourceTypes.toMap(),
                tagKeys = tagKeys.toMap(),
                tagValues = tagValues.toMap(),
                accountIds = accountIds.toMap(),
            )
        }

        /** Incremental variant — merge [newResources] into an existing [facets] map. */
        fun addResources(facets: QuickFilterFacets, newResources: List<Resource>): QuickFilterFacets {
            // The input facets stay unchanged: each map is copied into a mutable one, the new
            // counts are added on top, and a new instance is returned.
            val updated = facets
            val regions = updated.regions.toMutableMap()
            val services = updated.services.toMutableMap()
            val resourceTypes = updated.resourceTypes.toMutableMap()
            val accountIds = updated.accountIds.toMutableMap()
            val tagKeys = updated.tagKeys.toMutableMap()
            val tagValues = updated.tagValues.toMutableMap()
            for (r in newResources) {
                val region = r.region.takeIf { it.isNotEmpty() && !it.equals("global", ignoreCase = true) } ?: "Global"
                regions[region] = (regions[region] ?: 0) + 1
                services[r.service] = (services[r.service] ?: 0) + 1
                resourceTypes[r.type] = (resourceTypes[r.type] ?: 0) + 1
                val account = r.owningAccountId?.takeIf { it.isNotBlank() } ?: "unknown"
                accountIds[account] = (accountIds[account] ?: 0) + 1
                if (r.tags.isEmpty()) {
                    tagKeys["(no user tag)"] = (tagKeys["(no user tag)"] ?: 0) + 1
                } else {
                    for ((k, v) in r.tags) {
                        tagKeys[k] = (tagKeys[k] ?: 0) + 1
                        tagValues[v] = (tagValues[v] ?: 0) + 1
                    }
                }
            }
            // Nothing records which resources were already counted, so passing the same resources
            // twice counts them twice.
            return QuickFilterFacets(
                regions = regions,
                services = services,
                resourceTypes = resourceTypes,
                tagKeys = tagKeys,
                tagValues = tagValues,
                accountIds = accountIds,
            )
        }
    }
}
