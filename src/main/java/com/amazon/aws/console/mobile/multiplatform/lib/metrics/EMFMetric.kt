/*
 * Holds one serializable metric whose defaults record a count of 1.0 at standard storage
 * resolution.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.metrics

import kotlinx.serialization.Serializable

@Serializable
data class EMFMetric(
    var name: String,
    val unit: EMFMetricUnit = EMFMetricUnit.Count,
    val storageResolution: StorageResolution = StorageResolution.STANDARD,
    val value: Double? = 1.0,
)
