package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

/**
 * Aggregated cost for a single time period bucket.
 */
data class ProcessedCostBucket(
    val timePeriod: CostDateInterval,
    val total: Double,
    val groups: List<ProcessedGroup>,
)
