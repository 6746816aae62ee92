/*
 * Holds one resource record as plain strings, with no serialization annotations.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

/**
 * Region, owning account and report time may be null; the other three are required.
 */
data class ResourceItem(
        val arn: String,
        val service: String,
        val resourceType: String,
        val region: String?,
        val owningAccountId: String?,
        val lastReportedAt: String?
)
