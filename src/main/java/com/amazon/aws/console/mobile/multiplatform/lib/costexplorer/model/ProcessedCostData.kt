package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

/**
 * Processed cost data grouped into time period buckets.
 */
data class ProcessedCostData(
    val buckets: List<ProcessedCostBucket>,
    val groupTotals: List<ProcessedGroup>,
    val unit: String,
    /** Aggregated service breakdown for the "Others" group. */
    val othersBreakdown: List<ProcessedGroup> = emptyList(),
    /** True when othersBreakdown does not include all underlying services. */
    val othersTruncated: Boolean = false,
)
