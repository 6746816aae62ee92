/*
 * Serializable record pairing an arn string with its tag strings; neither field has a default, so
 * both are required.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import kotlinx.serialization.Serializable

@Serializable
data class RelatedResource(
    val arn: String,
    val tags: List<String>,
)
