/*
 * Serializable index record mapping JSON keys Arn, Region and Type to nullable strings, each null
 * when the key is absent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class IndexEntry(
    @SerialName("Arn")
    val arn: String? = null,
    @SerialName("Region")
    val region: String? = null,
    @SerialName("Type")
    val type: String? = null
)
