/*
 * Holds one page of a compliance-by-resource reply, keeping each entry as untyped JSON.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The properties bind to capitalized JSON keys, and missing keys decode to an empty list and a
 * null token.
 */
@Serializable
data class DescribeComplianceByResourceResponse(
  @SerialName("ComplianceByResources")
  val complianceByResources: List<JsonElement> = emptyList(),
  @SerialName("NextToken")
  val nextToken: String? = null,
)
