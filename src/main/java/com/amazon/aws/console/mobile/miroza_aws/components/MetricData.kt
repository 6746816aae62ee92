/*
 * Serializable metric identity: name, namespace and optional dimensions that default to null.
 */
package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
data class MetricData(
    val name: String,
    val namespace: String,
    val dimensions: List<DimensionValue>? = null)
