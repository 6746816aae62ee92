/*
 * Serializable key-value pair mapped to the capitalized JSON names AttributeKey and
 * AttributeValue.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither value has a default, so both are required.
 */
@Serializable
data class CloudTrailLookupAttribute(
    @SerialName("AttributeKey") val attributeKey: String,
    @SerialName("AttributeValue") val attributeValue: String,
)
