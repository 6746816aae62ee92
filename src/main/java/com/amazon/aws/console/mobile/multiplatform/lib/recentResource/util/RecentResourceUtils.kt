/*
 * Builds RecentResource records and derives names, service ids and metric slugs from ARN strings.
 * buildRecentResource looks up the icon and reads the clock itself, while toRecentResource takes
 * both from its caller.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceItem
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock

@Suppress("LongParameterList")
fun buildRecentResource(
    arn: String,
    resourceName: String,
    resourceType: String,
    region: String,
    serviceId: String,
    serviceCatalogRepository: ServiceCatalogRepository,
    awsClock: AwsClock
): RecentResource {
    return RecentResource(
        arn = arn,
        name = resourceName,
        resourceType = resourceType,
        region = region.ifEmpty { "global" },
        serviceIconUrl = serviceCatalogRepository.iconUrlFor(serviceId),
        timestamp = awsClock.currentTimeMillis()
    )
}

/**
 * Takes the text after the last ':' and then after the last '/', so "arn:aws:iam::1:role/Admin"
 * gives "Admin".
 */
fun String.extractResourceName(): String = substringAfterLast(":").substringAfterLast("/")

// The service is the third segment of an ARN (arn:partition:service:...)
fun String.extractServiceId(): String? = split(":").getOrNull(2)?.run {
    // A blank or missing third segment yields null; "arn:aws:EC2:x" gives "ec2".
    takeIf { it.isBlank() == false }?.lowercase()
}

fun ResourceItem.toRecentResource(iconUrl: String? = null, timestampMillis: Long): RecentResource {
    return RecentResource(
        arn = arn,
        name = arn.extractResourceName(),
        resourceType = resourceType,
        region = region ?: "",
        serviceIconUrl = iconUrl,
        timestamp = timestampMillis
    )
}

fun String.toRecentResourceMetricSlug(): String = if (isBlank()) {
    "unknown"
} else {
    // "arn:aws:s3:::b/K" becomes "arn_aws_s3___b_k".
    this.replace(':', '_')
        .replace('/', '_')
        .lowercase()
}
