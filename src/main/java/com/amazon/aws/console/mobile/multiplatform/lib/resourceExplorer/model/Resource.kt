package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model

/**
 * Only region, service, type, owningAccountId and tags feed the facet counts.
 */
data class Resource(
    val id: String,
    val name: String,
    val type: String,
    val service: String,
    val arn: String,
    val region: String,
    val owningAccountId: String?,
    val consoleUrl: String,
    val tags: Map<String, String> = emptyMap(),
)
