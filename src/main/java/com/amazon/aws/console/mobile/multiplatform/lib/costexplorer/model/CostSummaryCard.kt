package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model

// Data models
data class CostSummaryCard(
    val title: String,
    val subtitle: String,
    val amount: Double?,
    val unit: String,
    val percentChange: Int?,
    val changeDescription: String,
)
