package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostDateInterval
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostExpression
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.GetCostAndUsageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials

/**
 * Fetches a chart's per-period totals for the given metric and filter.
 */
internal suspend fun CostExplorerViewModel.fetchChartTotals(
    credentials: ACMACredentials,
    interval: CostDateInterval,
    granularity: CostGranularity,
    metric: CostMetric,
    userFilter: CostExpression?
) = api.getCostAndUsage(
    credentials,
    GetCostAndUsageRequest(
        timePeriod = interval,
        granularity = granularity.apiValue,
        metrics = listOf(metric.apiValue),
        filter = userFilter
    )
)
