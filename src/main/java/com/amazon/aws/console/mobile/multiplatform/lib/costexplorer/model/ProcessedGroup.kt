package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

/**
 * A single group's value within a ProcessedCostBucket.
 */
data class ProcessedGroup(
    val itemName: String,
    val value: Double,
)
