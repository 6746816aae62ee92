package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter

/**
 * Returns true when [filter] matches [other] on every dimension that [other] sets and also sets
 * at least one dimension that [other] leaves empty.
 */
fun addsNewDimensionsOn(filter: ResourceFilter, other: ResourceFilter): Boolean {
    // Groups are flattened into sets, so grouping, order and duplicates inside a dimension are
    // ignored when comparing.
    val fRegion = filter.regionGroups.flatten().toSet()
    val oRegion = other.regionGroups.flatten().toSet()
    val fSvc = filter.serviceGroups.flatten().toSet()
    val oSvc = other.serviceGroups.flatten().toSet()
    val fType = filter.resourceTypeGroups.flatten().toSet()
    val oType = other.resourceTypeGroups.flatten().toSet()
    val fAcct = filter.accountIdGroups.flatten().toSet()
    val oAcct = other.accountIdGroups.flatten().toSet()
    val fTagKey = filter.tagKeyGroups.flatten().toSet()
    val oTagKey = other.tagKeyGroups.flatten().toSet()
    val fTagVal = filter.tagValueGroups.flatten().toSet()
    val oTagVal = other.tagValueGroups.flatten().toSet()

    // An empty dimension on other acts as a wildcard; a set dimension must equal filter's exactly,
    // not just be contained in it.
    val sameSelected =
        (oRegion.isEmpty() || oRegion == fRegion) &&
                (oSvc.isEmpty() || oSvc == fSvc) &&
                (oType.isEmpty() || oType == fType) &&
                (oAcct.isEmpty() || oAcct == fAcct) &&
                (oTagKey.isEmpty() || oTagKey == fTagKey) &&
                (oTagVal.isEmpty() || oTagVal == fTagVal)

    if (!sameSelected) return false

    // Example: other sets region {us-east-1}, filter sets the same region plus service {s3}. The
    // check passes because service goes from empty to set. Identical filters return false.
    val addsNew =
        (oRegion.isEmpty() && fRegion.isNotEmpty()) ||
                (oSvc.isEmpty() && fSvc.isNotEmpty()) ||
                (oType.isEmpty() && fType.isNotEmpty()) ||
                (oAcct.isEmpty() && fAcct.isNotEmpty()) ||
                (oTagKey.isEmpty() && fTagKey.isNotEmpty()) ||
                (oTagVal.isEmpty() && fTagVal.isNotEmpty())

    return addsNew
}
